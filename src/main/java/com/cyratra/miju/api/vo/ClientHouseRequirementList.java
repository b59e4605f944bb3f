/*
 * Despite its name, it holds one client-house requirement, not a list. Its dates are Strings,
 * unlike the long dates in ClientAccount.
 */
package com.cyratra.miju.api.vo;

public class ClientHouseRequirementList extends BaseVo {

	private static final long serialVersionUID = 1L;

	public ClientAccount client;
	public boolean clientDelete;
	public String creationDate;
	public int delegateApplyCount;
	public HouseInfo houseInfo;
	public long id;
	public boolean isDelete;
	public boolean isReceived;
	public String lastEditDate;
	public String modificationDate;
	public String openDate;
	public long userId;
	public long usn;

}
