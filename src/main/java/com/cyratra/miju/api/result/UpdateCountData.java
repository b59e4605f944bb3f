/*
 * Holds one int updateCount, which reads 0 if never set.
 */
package com.cyratra.miju.api.result;

public class UpdateCountData {

	public int updateCount;
}
