/*
 * Holds the same ad and free counters as the per-house sending statistics, in the
 * broker_housesending_statistics_with_client table. Here they are keyed by a related user id
 * instead of a house id, alongside timestamps, a usn and a delete flag.
 */
package com.cyratra.miju.domain;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 房源推送2
 * 
 */
@DatabaseTable(tableName = "broker_housesending_statistics_with_client")
public class BrokerHousesendingStatisticsWithClient extends BaseDomain {

	private static final long serialVersionUID = 1L;

	@DatabaseField(canBeNull = false, columnName = "_id", id = true, unique = true, dataType = DataType.LONG)
	public long id;

	/**
	 * relUserId is a plain long column. The user field below is foreign but not auto-refreshed, so
	 * neither field loads a full User row.
	 */
	@DatabaseField(columnName = "rel_user_id", dataType = DataType.LONG)
	public long relUserId;

	@DatabaseField(columnName = "user_id", foreign = true)
	public User user;

	@DatabaseField(columnName = "creation_date", dataType = DataType.LONG)
	public long creationDate;

	@DatabaseField(columnName = "modification_date", dataType = DataType.LONG)
	public long modificationDate;

	@DatabaseField(columnName = "ad_count", dataType = DataType.INTEGER)
	public int adCount;

	@DatabaseField(columnName = "free_count", dataType = DataType.INTEGER)
	public int freeCount;

	@DatabaseField(columnName = "usn", dataType = DataType.LONG)
	public long usn;

	@DatabaseField(columnName = "is_delete", dataType = DataType.BOOLEAN)
	public boolean isDelete;
}
