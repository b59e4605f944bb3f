package com.cyratra.miju.model;

import java.util.List;

/**
 * The current user's profile.
 */
public class MyInfoModel extends BaseModel{

	private static final long serialVersionUID = 1L;
	
	/**用户ID**/
	public long id;
	
	/**真实名称**/
	public String realName;
	
	/**手机号码**/
	public String cellphone;
	
	/**所在公司**/
	public String company;
	
	/**个性签名**/
	public String signature;
	
	/**头像URL**/
	public String headPhotoUrl;
	
	/**是否诚信认证**/
	public boolean isAuthentication;
	
	/**服务买房个数**/
	public int customerBuyCount;
	
	/**服务租房个数**/
	public int customerRentCount;
	
	/**出售房源个数**/
	public int houseSaleCount;
	
	/**出租房源个数**/
	public int houseRentCount;
	
	/**熟悉楼盘**/
	public String propertysKnow;
	
	/**服务区域**/
	public String serviceArea;
	
	/**我的动态**/
	public List<MyTrendsModel> listMyTrendsModel;
	
	/**我的照片**/
    public List<String> myPhotoUrls;
}
