/*
 * Maps one row of the broker_house_requirement table through ORMLite. The row links a user to a
 * house requirement and adds timestamps, two delete flags, a received flag, a requirement type
 * code and a usn value. Only fields that carry @DatabaseField are saved and loaded, so
 * requirementId and userId at the end never reach the table.
 */
package com.cyratra.miju.domain;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "broker_house_requirement")
public class BrokerHouseRequirement extends BaseDomain {

	private static final long serialVersionUID = 1L;

	/**
	 * The id is supplied by the caller rather than generated, so it must be set before the row is
	 * created.
	 */
	@DatabaseField(canBeNull = false, columnName = "_id", id = true, unique = true, dataType = DataType.LONG)
	public long id;

	/**
	 * foreignAutoRefresh makes every query also load the full HouseRequirement row. The user field
	 * below is stored and read back with only its id filled.
	 */
	@DatabaseField(columnName = "house_requirement_id", foreign = true, foreignAutoRefresh = true)
	public HouseRequirement houseRequirement;

	@DatabaseField(columnName = "user_id", foreign = true)
	public User user;

	@DatabaseField(columnName = "client_id", dataType = DataType.LONG)
	public long clientId;

	@DatabaseField(columnName = "creation_date", dataType = DataType.LONG)
	public long creationDate;

	@DatabaseField(columnName = "modification_date", dataType = DataType.LONG)
	public long modificationDate;

	@DatabaseField(columnName = "is_delete", dataType = DataType.BOOLEAN)
	public boolean isDelete;

	@DatabaseField(columnName = "client_delete", dataType = DataType.BOOLEAN)
	public boolean clientDelete;

	@DatabaseField(columnName = "last_edit_date", dataType = DataType.LONG)
	public long lastEditDate;

	@DatabaseField(columnName = "is_received", dataType = DataType.BOOLEAN)
	public boolean isReceived;

	@DatabaseField(columnName = "house_requirement_type", dataType = DataType.INTEGER)
	public int requirementType;
	
	@DatabaseField(columnName = "usn", dataType = DataType.LONG)
	public long usn;
	
	public long requirementId;
	
	public long userId;

}
