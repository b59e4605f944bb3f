/*
 * Maps one row of the ORMLite city table: a required long key stored in column _id, which must be
 * unique, and a name.
 */
package com.cyratra.miju.domain;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 城市
 * 
 */
@DatabaseTable(tableName = "city")
public class City extends BaseDomain {
	private static final long serialVersionUID = 1L;
	/**
	 * 主键
	 */
	@DatabaseField(canBeNull = false, columnName = "_id", id = true, unique = true, dataType = DataType.LONG)
	public long id;

	/**
	 * 名称
	 */
	@DatabaseField(columnName = "name", dataType = DataType.STRING)
	public String name;
}
