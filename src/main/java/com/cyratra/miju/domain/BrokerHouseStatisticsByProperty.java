/*
 * Holds a per-property house count for one user in the broker_house_statistics_by_property table.
 * The row is keyed by a caller-supplied id and also carries a sale or rent type code, a usn,
 * timestamps and a delete flag.
 */
package com.cyratra.miju.domain;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 房源-按小区统计
 *
 */
@DatabaseTable(tableName = "broker_house_statistics_by_property")
public class BrokerHouseStatisticsByProperty extends BaseDomain {
	private static final long serialVersionUID = 1L;

	@DatabaseField(canBeNull = false, columnName = "_id", dataType = DataType.LONG, id = true, unique = true)
	public long id;

	/**
	 * Only the User id is stored. With no auto refresh, the loaded User has just its id set.
	 */
	@DatabaseField(columnName = "user_id", foreign = true)
	public User user;

	@DatabaseField(columnName = "usn", dataType = DataType.LONG)
	public long usn;

	@DatabaseField(columnName = "creation_date", dataType = DataType.LONG)
	public long creationDate;

	@DatabaseField(columnName = "modification_date", dataType = DataType.LONG)
	public long modificationDate;

	@DatabaseField(columnName = "sale_rent_type", dataType = DataType.INTEGER)
	public int saleRentType;

	@DatabaseField(columnName = "valid_house_count", dataType = DataType.INTEGER)
	public int validHouseCount;

	/**
	 * propertyId is a bare long rather than a foreign Property, so reading this row loads no
	 * Property object.
	 */
	@DatabaseField(columnName = "property_id", dataType = DataType.LONG)
	public long propertyId;

	@DatabaseField(columnName = "is_delete", dataType = DataType.BOOLEAN)
	public boolean isDelete;
}
