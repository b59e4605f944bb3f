/*
 * Response whose BaseResult payload is a single String.
 */
package com.cyratra.miju.api.result;

public class WeiBoPicResult extends BaseResult<String> {

}
