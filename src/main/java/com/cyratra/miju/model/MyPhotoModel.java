/*
 * Holds one dated group of photos: a time, a title and a list of photo URLs.
 */
package com.cyratra.miju.model;

import java.util.List;

public class MyPhotoModel extends BaseModel{

	private static final long serialVersionUID = 1L;
	
	/**我的照片时间**/
	public long time;
	
	/**我的照片标题**/
	public String title;
	
	/**我的照片**/
	public List<String> photoUrls;
}
