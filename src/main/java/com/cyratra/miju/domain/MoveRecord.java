/*
 * Maps a move_record row giving a user id, a house type, a state code and a url string, with the
 * user and house type column names exposed as constants for queries.
 */
package com.cyratra.miju.domain;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 异动记录
 */
@DatabaseTable(tableName = "move_record")
public class MoveRecord extends BaseDomain {

	public static final long serialVersionUID = 1L;

	/**
	 * Set by the caller and must be unique.
	 */
	@DatabaseField(columnName = "_id", unique = true, canBeNull = false, dataType = DataType.LONG, id = true)
	public long id;

	/**
	 * 用户id
	 */
	public static final String USER_ID="user_id";
	/**
	 * A plain long rather than a foreign User, so no user row is loaded with it.
	 */
	@DatabaseField(columnName = "user_id", dataType = DataType.LONG)
	public long userId;

	/**
	 * 房源类型
	 */
	public static final String HOUSE_TYPE = "house_type";
	@DatabaseField(columnName = "house_type", dataType = DataType.INTEGER)
	public int houseType;

	/**
	 * 异动状态
	 */
	@DatabaseField(columnName = "state", dataType = DataType.INTEGER)
	public int state;

	/**
	 * 接口
	 */
	@DatabaseField(columnName = "url", dataType = DataType.STRING)
	public String url;

}
