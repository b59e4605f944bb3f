/*
 * Maps a delegation application between two users to the user_delegate_apply table with ORMLite,
 * recording its type, status, direction, price and description.
 */
package com.cyratra.miju.domain;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 委托申请
 * 
 */
@DatabaseTable(tableName = "user_delegate_apply")
public class UserDelegateApply extends BaseDomain {

	private static final long serialVersionUID = 1L;
	public static final String STATUS = "status";

	/**
	 * Primary key declared without the canBeNull or unique flags; the id still has to be unique
	 * because it is the key.
	 */
	@DatabaseField(id = true, dataType = DataType.LONG, columnName = "_id")
	public long id;
	@DatabaseField(columnName = "usn", dataType = DataType.LONG)
	public long usn;
	/**
	 * Marked foreign but not auto-refreshed, so a loaded apply gets a User with only its id filled
	 * in and other fields at their defaults until the User is refreshed.
	 */
	@DatabaseField(columnName = "user_id", foreign = true)
	public User user;
	/**
	 * Not annotated, so never persisted; the stored link is the user_id column behind the user
	 * field.
	 */
	public long userId;
	@DatabaseField(columnName = "rel_user_id", foreign = true)
	public User relUser;
	public long relUserId;
	@DatabaseField(columnName = "type", dataType = DataType.INTEGER)
	public int type;// 业务类型(看客源,委托书)
	@DatabaseField(columnName = "status", dataType = DataType.INTEGER)
	public int status;
	@DatabaseField(columnName = "house_requirement_id", dataType = DataType.LONG)
	public long houseRequirementId;
	@DatabaseField(columnName = "direction", dataType = DataType.INTEGER)
	public int direction;// (求购求租)
	@DatabaseField(columnName = "sale_rent_type", dataType = DataType.INTEGER)
	public int saleRentType;
	@DatabaseField(columnName = "price", dataType = DataType.INTEGER)
	public int price;// (价格与佣金)
	@DatabaseField(columnName = "description", dataType = DataType.STRING)
	public String description;
	@DatabaseField(columnName = "is_delete", dataType = DataType.BOOLEAN)
	public boolean isDelete;
	@DatabaseField(columnName = "creation_date", dataType = DataType.LONG)
	public long creationDate;
	@DatabaseField(columnName = "modification_date", dataType = DataType.LONG)
	public long modificationDate;

}
