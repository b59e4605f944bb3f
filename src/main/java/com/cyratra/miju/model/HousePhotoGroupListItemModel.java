/*
 * Groups a titled, timed set of photo URLs; photoUrls may hold any number of entries and stays
 * null until set.
 */
package com.cyratra.miju.model;

import java.util.List;

public class HousePhotoGroupListItemModel extends BaseModel{

	private static final long serialVersionUID = 1L;
	
	public long time;
	public String title;
	public List<String> photoUrls;

}
