/*
 * Response whose BaseResult payload is the system time as a String rather than a number.
 */
package com.cyratra.miju.api.result;

public class SystemTimeResult extends BaseResult<String> {

}
