/*
 * Holds one timed activity entry with two counts, both ints that default to 0 when not set.
 */
package com.cyratra.miju.model;

public class MyTrendsModel extends BaseModel{

	private static final long serialVersionUID = 1L;
	
	/**动态信息时间**/
	public long time;
	
	/**新客数量**/
	public int newCustomerCount;
	
	/**房源发送个数**/
	public int adHouseSendedCount;
}
