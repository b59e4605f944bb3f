/*
 * Response type whose BaseResult payload is a Boolean outcome, which may be null.
 */
package com.cyratra.miju.api.result;

public class ResisterResult extends BaseResult<Boolean> {

}
