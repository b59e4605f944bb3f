package com.cyratra.miju.model;

/**
 * Customer list entry. The flags are independent, so one customer can be a buyer and a seller at
 * once.
 */
public class CustomerModel extends BaseModel{

	private static final long serialVersionUID = 1L;
	
	/**用户ID**/
	public long id;
	
	/**姓名**/
	public String name;
	
	/**性别**/
	public int gender;
	
	/**头像URL**/
	public String photoUrl;
	
	/**个性签名**/
	public String signature;
	
	/**是否黑名单**/
	public boolean isBlack;
	
	/**客户类型：是否为买方**/
	public boolean isBuyer;
	
	/**客户类型：是否为卖方**/
	public boolean isSaler;
	
	/**客户类型：是否为租方**/
	public boolean isTenant;
	
	/**客户信息，包括姓名、手机、签名**/
	public String content;
	
	/**修改时间**/
	public long modificationDate;

	/**客户类型：是否为租方**/
	public boolean isLeasee;

}
