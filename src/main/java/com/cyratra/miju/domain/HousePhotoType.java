/*
 * Maps one house_photo_type row linking a user and a house to a photo type and a default image;
 * ORMLite stores only the annotated fields, so objectId lives in memory only.
 */
package com.cyratra.miju.domain;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "house_photo_type")
public class HousePhotoType extends BaseDomain {

	private static final long serialVersionUID = 1L;

	/**
	 * The database assigns this id on insert, so a new object keeps zero until it is created.
	 */
	@DatabaseField(columnName = "_id", generatedId = true)
	public int id;
	
	@DatabaseField(columnName = "user_id",foreign=true)
	public User user;
	
	@DatabaseField(columnName = "guid", dataType = DataType.STRING)
	public String guid;
	
	public long objectId;
	
	@DatabaseField(columnName = "default_img", dataType = DataType.STRING)
	public String defaultImg;
	
	@DatabaseField(columnName = "photo_type", dataType = DataType.INTEGER)
	public int photoType;
	
	@DatabaseField(columnName = "house_id",foreign=true)
	public House house;
}
