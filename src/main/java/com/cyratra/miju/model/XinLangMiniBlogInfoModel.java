/*
 * Plain data holder for a post's id, title, numeric time and photo URL.
 */
package com.cyratra.miju.model;

public class XinLangMiniBlogInfoModel extends BaseModel {
	private static final long serialVersionUID = 1L;
    public long id;
	
	public String title;
	
	public long time;
	
	public String photoUrl;

}
