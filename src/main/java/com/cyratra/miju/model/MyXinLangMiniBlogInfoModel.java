/*
 * Holds a profile's header fields and counts together with its item list; the list is declared as
 * ArrayList, so any list assigned must be that concrete type.
 */
package com.cyratra.miju.model;

import java.util.ArrayList;

public class MyXinLangMiniBlogInfoModel extends BaseModel{

	private static final long serialVersionUID = 1L;
	
	/**头像URL**/
	public String headPhotoUrl;
	
	/**姓名**/
	public String name;
	
	/**地址**/
	public String address;
	
	/**加V介绍**/
	public String introduction;
	
	/**关注数量**/
	public int attentionCount;
	
	/**粉丝数量**/
	public int fansCount;
	
	/**微博数量**/
	public int miniBlogCount;
	
	/**新浪微博列表项**/
	public ArrayList<XinLangMiniBlogInfoModel> listXinLangMiniBlogInfoModel;
}
