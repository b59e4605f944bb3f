/*
 * Maps a user's named house tag in house_tag, with creation and modification dates, a soft-delete
 * flag, an integer dirty marker and an usn counter.
 */
package com.cyratra.miju.domain;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "house_tag")
public class HouseTag extends BaseDomain {

	private static final long serialVersionUID = 1L;

	@DatabaseField(columnName = "_id", unique = true, canBeNull = false,dataType=DataType.LONG, id = true)
	public long id;
	
	/**
	 * canBeNull=false means the user must be set before the tag is created, or the insert fails.
	 */
	@DatabaseField(canBeNull = false,columnName = "user_id",foreign=true)
	public User user;
	
	/**
	 * Matches the name column, so queries can refer to it without repeating the literal.
	 */
	public final static String NAME = "name";
	@DatabaseField(columnName = "name",dataType = DataType.STRING)
	public String name;
	
	@DatabaseField(columnName = "modification_date",dataType = DataType.LONG)
	public long modificationDate;
	
	@DatabaseField(columnName = "create_date",dataType = DataType.LONG)
	public long createDate;
	
	@DatabaseField(columnName = "is_delete",dataType = DataType.BOOLEAN)
	public boolean isDelete;
	
	@DatabaseField(columnName = "is_dirty",dataType = DataType.INTEGER)
	public int isDirty;
	
	@DatabaseField(columnName = "usn",dataType = DataType.LONG)
	public long usn;
	
}
