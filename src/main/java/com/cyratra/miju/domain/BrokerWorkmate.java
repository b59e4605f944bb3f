/*
 * Links a user to a workmate in the broker_workmate table. The row records send and receive flags,
 * their counts and last dates, a usn and a delete flag. The workmate is held both as a related
 * User and as an Account.
 */
package com.cyratra.miju.domain;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 经纪人工作伙伴
 * 
 */
@DatabaseTable(tableName = "broker_workmate")
public class BrokerWorkmate extends BaseDomain {
	private static final long serialVersionUID = 1L;

	/**
	 * This id omits canBeNull and unique, unlike the other ids here. As the ORMLite id it is still
	 * the primary key, and the caller must set it.
	 */
	@DatabaseField(columnName = "_id", id = true, dataType = DataType.LONG)
	public long id;

	/**
	 * All three foreign fields auto-refresh, so reading one workmate row also loads two User rows
	 * and one Account row.
	 */
	@DatabaseField(columnName = "user_id", foreign = true, foreignAutoRefresh = true)
	public User user;

	@DatabaseField(columnName = "rel_user_id", foreign = true, foreignAutoRefresh = true)
	public User relUser;

	@DatabaseField(columnName = "rel_broker_id", foreign = true, foreignAutoRefresh = true)
	public Account relBroker;

	@DatabaseField(columnName = "usn", dataType = DataType.LONG)
	public long usn;

	@DatabaseField(columnName = "creation_date", dataType = DataType.LONG)
	public long creationDate;

	@DatabaseField(columnName = "modification_date", dataType = DataType.LONG)
	public long modificationDate;

	@DatabaseField(columnName = "last_send_date", dataType = DataType.LONG)
	public long lastSendDate;

	@DatabaseField(columnName = "last_receive_date", dataType = DataType.LONG)
	public long lastReceiveDate;

	@DatabaseField(columnName = "is_delete", dataType = DataType.BOOLEAN)
	public boolean isDelete;

	@DatabaseField(columnName = "send", dataType = DataType.BOOLEAN)
	public boolean send;

	@DatabaseField(columnName = "receive", dataType = DataType.BOOLEAN)
	public boolean receive;
	
	@DatabaseField(columnName = "send_count", dataType = DataType.INTEGER)
	public int sendCount;
	
	@DatabaseField(columnName = "receive_count", dataType = DataType.INTEGER)
	public int receiveCount;
	
	public long userId;
	public long relUserId;
}
