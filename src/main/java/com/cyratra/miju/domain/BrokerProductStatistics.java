/*
 * Stores one product order record for a user in the broker_product_statistics table. Each row
 * holds order and product ids, a status code, start and end dates, a vcoin amount and a vcoin
 * balance, plus timestamps, a usn and a delete flag.
 */
package com.cyratra.miju.domain;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 经纪人订购统计
 * 
 *
 */
@DatabaseTable(tableName = "broker_product_statistics")
public class BrokerProductStatistics extends BaseDomain {
	private static final long serialVersionUID = 1L;

	@DatabaseField(canBeNull = false, columnName = "_id", dataType = DataType.LONG, id = true, unique = true)
	public long id;

	@DatabaseField(columnName = "user_id", foreign = true)
	public User user;

	@DatabaseField(columnName = "usn", dataType = DataType.LONG)
	public long usn;

	@DatabaseField(columnName = "creation_date", dataType = DataType.LONG)
	public long creationDate;

	@DatabaseField(columnName = "modification_date", dataType = DataType.LONG)
	public long modificationDate;

	/**
	 * status is an integer code, and its values are not defined in this class.
	 */
	@DatabaseField(columnName = "status", dataType = DataType.INTEGER)
	public int status;

	@DatabaseField(columnName = "order_id", dataType = DataType.LONG)
	public long orderId;

	@DatabaseField(columnName = "start_date", dataType = DataType.LONG)
	public long startDate;

	@DatabaseField(columnName = "end_date", dataType = DataType.LONG)
	public long endDate;

	@DatabaseField(columnName = "product_id", dataType = DataType.LONG)
	public long productId;

	/**
	 * vcoin and vcoinBalance are separate columns stored as given. Nothing in the class derives
	 * one from the other.
	 */
	@DatabaseField(columnName = "vcoin", dataType = DataType.INTEGER)
	public int vcoin;

	@DatabaseField(columnName = "vcoin_balance", dataType = DataType.INTEGER)
	public int vcoinBalance;

	@DatabaseField(columnName = "is_delete", dataType = DataType.BOOLEAN)
	public boolean isDelete;
}
