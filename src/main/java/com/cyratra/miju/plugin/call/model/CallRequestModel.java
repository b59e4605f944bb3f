/*
 * One client call as listed in the call list and passed to the response screen: role flags, client
 * identity, dates, liveness and nested requirements; validate accepts anything.
 */
package com.cyratra.miju.plugin.call.model;

import com.cyratra.miju.model.BaseRequestModel;

public class CallRequestModel extends BaseRequestModel {
	private static final long serialVersionUID = 1L;

	public boolean isBuyer;

	public boolean isLeasee;

	public boolean isTenant;

	public boolean isSeller;

	public long clientId;

	public String name;

	public int gender;

	public String picture;

	public long curDate;

	public long endDate;

	public int liveness;

	public HouseRequirementModel req;

	@Override
	public void validate() {

	}

}
