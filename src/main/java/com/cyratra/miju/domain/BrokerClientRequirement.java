/*
 * Maps the broker_client_requirement table, linking a Requirement and a client User, both
 * auto-refreshed on load, with a type code, delete flag, sync fields and edit date.
 */
package com.cyratra.miju.domain;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * broker_client_requirement
 *
 */
@DatabaseTable(tableName = "broker_client_requirement")
public class BrokerClientRequirement extends BaseDomain {
	private static final long serialVersionUID = 1L;

	@DatabaseField(canBeNull = false, id = true, columnName = "_id", unique = true, dataType = DataType.LONG)
	public long id;

	@DatabaseField(columnName = "requirement_type", dataType = DataType.INTEGER)
	public int requirementType;

	@DatabaseField(columnName = "is_delete", dataType = DataType.BOOLEAN)
	public boolean isDelete;

	@DatabaseField(columnName = "modification_date", dataType = DataType.LONG)
	public long modificationDate;

	@DatabaseField(columnName = "creation_date", dataType = DataType.LONG)
	public long creationDate;

	@DatabaseField(columnName = "usn", dataType = DataType.LONG)
	public long usn;

	/**
	 * Auto-refreshed, so every read of this row runs an extra query for the Requirement row.
	 */
	@DatabaseField(columnName = "requirement_id", foreign = true, foreignAutoRefresh = true)
	public Requirement requirementInfo;

	// 客户
	@DatabaseField(columnName = "client_id", foreign = true, foreignAutoRefresh = true)
	public User client;

	@DatabaseField(columnName = "last_edit_date", dataType = DataType.LONG)
	public long lastEditDate;

	/**
	 * userId and clientId have no annotation, so they are not stored; clientId is separate from
	 * the client reference, and nothing here keeps the two in step.
	 */
	public long userId;

	public long clientId;

}
