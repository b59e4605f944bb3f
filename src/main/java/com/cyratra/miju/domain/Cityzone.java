/*
 * Maps a city zone row holding a name, a city id, a sort sequence and an alias. It adds a
 * selection flag that is not stored, and plain getters and setters for the id, name, cityId and
 * seq columns.
 */
package com.cyratra.miju.domain;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 城区
 * 
 */
@DatabaseTable(tableName = "cityzone")
public class Cityzone extends BaseDomain {
	private static final long serialVersionUID = 1L;
	/**
	 * Matches the columnName of the name field, so code that queries that column can use this
	 * constant instead of a literal.
	 */
	public static final String NAME = "name";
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

	/**
	 * 城市
	 */
	@DatabaseField(columnName = "city_id", dataType = DataType.INTEGER)
	public int cityId;

	/**
	 * 序号
	 */
	@DatabaseField(columnName = "seq", dataType = DataType.INTEGER)
	public int seq;

	/**
	 * 别名
	 */
	@DatabaseField(columnName = "alias", dataType = DataType.STRING)
	public String alias;

	/**
	 * 选择的状态，0未选择，1选择
	 */
	public int isChoose;

	public int getCityId() {
		return cityId;
	}

	public long getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public int getSeq() {
		return seq;
	}

	public void setCityId(int cityId) {
		this.cityId = cityId;
	}

	public void setId(long id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setSeq(int seq) {
		this.seq = seq;
	}

	/**
	 * Returns the name field, so anything that prints a Cityzone shows its name, or null when none
	 * is set.
	 */
	@Override
	public String toString() {
		return name;
	}

}
