/*
 * Records one inquery count per user and house in openhouse_statistics, with dates, a soft-delete
 * flag and an usn counter. The user and house are held as plain ids rather than foreign objects,
 * so reading a row loads neither.
 */
package com.cyratra.miju.domain;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "openhouse_statistics")
public class OpenhouseStatistics extends BaseDomain {

	private static final long serialVersionUID = 1L;

	/**
	 * Caller-supplied and unique; nothing generates it.
	 */
	@DatabaseField(columnName = "_id", unique = true, canBeNull = false, dataType = DataType.LONG, id = true)
	public long id;

	// 统计对象
	@DatabaseField(columnName = "broker_house_id", dataType = DataType.LONG)
	public long houseId;

	// 当前用户
	@DatabaseField(columnName = "user_id", dataType = DataType.LONG)
	public long userId;

	// 咨询数量
	@DatabaseField(columnName = "inquery_count", dataType = DataType.INTEGER)
	public int inqueryCount;

	@DatabaseField(columnName = "modification_date", dataType = DataType.LONG)
	public long modificationDate;

	@DatabaseField(columnName = "creation_date", dataType = DataType.LONG)
	public long creationDate;

	@DatabaseField(columnName = "is_delete", dataType = DataType.BOOLEAN)
	public boolean isDelete;

	@DatabaseField(columnName = "usn", dataType = DataType.LONG)
	public long usn;
}
