/*
 * Keeps per-house sending counters for one user in the broker_housesending_statistics table. Each
 * row holds the last send date and separate ad and free counts, plus timestamps, a usn and a
 * delete flag.
 */
package com.cyratra.miju.domain;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "broker_housesending_statistics")
public class BrokerHousesendingStatistics extends BaseDomain {

	private static final long serialVersionUID = 1L;

	@DatabaseField(canBeNull = false, columnName = "_id", id = true, unique = true, dataType = DataType.LONG)
	public long id;

	/**
	 * houseId is a bare long rather than a foreign field, so loading this row brings no house
	 * object with it.
	 */
	@DatabaseField(columnName = "house_id", dataType = DataType.LONG)
	public long houseId;

	@DatabaseField(columnName = "last_send_date", dataType = DataType.LONG)
	public long lastSendDate;

	@DatabaseField(columnName = "ad_count", dataType = DataType.INTEGER)
	public int adCount;

	@DatabaseField(columnName = "free_count", dataType = DataType.INTEGER)
	public int freeCount;

	/**
	 * Only the User id is stored. With no foreignAutoRefresh, the loaded User has just that id
	 * set.
	 */
	@DatabaseField(columnName = "user_id", foreign = true)
	public User user;

	@DatabaseField(columnName = "creation_date", dataType = DataType.LONG)
	public long creationDate;

	@DatabaseField(columnName = "modification_date", dataType = DataType.LONG)
	public long modificationDate;
	
	@DatabaseField(columnName = "usn", dataType = DataType.LONG)
	public long usn;

	@DatabaseField(columnName = "is_delete", dataType = DataType.BOOLEAN)
	public boolean isDelete;
}
