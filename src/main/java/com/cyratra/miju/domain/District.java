/*
 * Maps a street row holding a city id, a city zone id and a name. It adds getters, setters and two
 * boolean flags that are not stored.
 */
package com.cyratra.miju.domain;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 街道
 * 
 */
@DatabaseTable(tableName = "district")
public class District extends BaseDomain {
	private static final long serialVersionUID = 1L;

	@DatabaseField(canBeNull = false, columnName = "_id", id = true, unique = true, dataType = DataType.LONG)
	public long id;

	/**
	 * cityId and cityzoneId are plain int columns, not foreign fields, so loading a District loads
	 * no City or Cityzone object.
	 */
	@DatabaseField(columnName = "city_id", dataType = DataType.INTEGER)
	public int cityId;

	@DatabaseField(columnName = "cityzone_id", dataType = DataType.INTEGER)
	public int cityzoneId;

	@DatabaseField(columnName = "name", dataType = DataType.STRING)
	public String name;

	public int getCityId() {
		return cityId;
	}

	public int getCityzoneId() {
		return cityzoneId;
	}

	public long getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public void setCityId(int cityId) {
		this.cityId = cityId;
	}

	public void setCityzoneId(int cityzoneId) {
		this.cityzoneId = cityzoneId;
	}

	public void setId(long id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Returns the name field, so a printed District shows its name, or null when none is set.
	 */
	@Override
	public String toString() {
		return name;
	}

	/**
	 * 街道是否已选择
	 */
	public boolean isChecked;

	public boolean isEnable;

}
