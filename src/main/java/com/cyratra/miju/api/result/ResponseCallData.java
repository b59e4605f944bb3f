/*
 * Wraps a single domain Thread, fully qualified so it is not read as java.lang.Thread.
 */
package com.cyratra.miju.api.result;

public class ResponseCallData {

	public com.cyratra.miju.domain.Thread thread;
}
