/*
 * Records a house sending between a user and a related user in the broker_housesending table. The
 * row also holds a message count, timestamps, a usn and two delete flags.
 */
package com.cyratra.miju.domain;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 其他经纪人推送房源
 * 
 */
@DatabaseTable(tableName = "broker_housesending")
public class BrokerHousesending extends BaseDomain {
	private static final long serialVersionUID = 1L;

	@DatabaseField(canBeNull = false, columnName = "_id", dataType = DataType.LONG, id = true, unique = true)
	public long id;

	@DatabaseField(columnName = "user_id", foreign = true, foreignAutoRefresh = true)
	public User user;

	/**
	 * All three foreign fields auto-refresh. Reading one row therefore also queries the matching
	 * Housesending row and both User rows.
	 */
	@DatabaseField(columnName = "house_sending", foreign = true, foreignAutoRefresh = true)
	public Housesending houseSending;

	@DatabaseField(columnName = "rel_user_id", foreign = true, foreignAutoRefresh = true)
	public User relUser;

	@DatabaseField(columnName = "usn", dataType = DataType.LONG)
	public long usn;

	@DatabaseField(columnName = "creation_date", dataType = DataType.LONG)
	public long creationDate;

	@DatabaseField(columnName = "modification_date", dataType = DataType.LONG)
	public long modificationDate;

	@DatabaseField(columnName = "message_count", dataType = DataType.INTEGER)
	public int messageCount;

	@DatabaseField(columnName = "is_delete", dataType = DataType.BOOLEAN)
	public boolean isDelete;

	@DatabaseField(columnName = "client_delete", dataType = DataType.BOOLEAN)
	public boolean clientDelete;
	
	public long relUserId;
	public long relHouseSendingId;
}
