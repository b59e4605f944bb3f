/*
 * Client relation record with boolean flags for buyer, seller, tenant, leasee, follow, blacklist
 * and delegation state, plus long dates and a nested ClientInfo.
 */
package com.cyratra.miju.api.vo;

public class ClientAccount extends BaseVo {

	private static final long serialVersionUID = 1L;

	/**
	 * Primitive fields default to false or 0 when absent, so an unset flag cannot be told apart
	 * from an explicit false.
	 */
	public boolean ad;
	public boolean apply;
	public boolean beingBlacklist;
	public boolean beingFollow;
	public boolean blacklist;
	public ClientInfo clientInfo;
	public String clientRequirementActivity;
	public long creationDate;
	public boolean delegate;
	public long delegateDate;
	public boolean follow;
	public boolean history;
	public long id;
	public boolean isBuyer;
	public boolean isDelete;
	public boolean isLeasee;
	public boolean isSeller;
	public boolean isTenant;
	public long lastLinkDate;
	public long modificationDate;
	public String relName;
	public String relPhone;
	public String remark;
	public boolean star;
	public long undelegateDate;
	public long usn;

}
