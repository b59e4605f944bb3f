/*
 * Maps one row of the ORMLite company table, keyed by _id, with accessors for the id, alias and
 * name; a company prints as its alias rather than its full name.
 */
package com.cyratra.miju.domain;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 公司
 * 
 */
@DatabaseTable(tableName = "company")
public class Company extends BaseDomain {
	private static final long serialVersionUID = 1L;
	/**
	 * 主键
	 */
	@DatabaseField(canBeNull = false, columnName = "_id", id = true, unique = true, dataType = DataType.LONG)
	public long id;

	/**
	 * 公司名称
	 */
	@DatabaseField(columnName = "name", dataType = DataType.STRING)
	public String name;

	/**
	 * 0不是合作公司，1是合作公司
	 */
	@DatabaseField(columnName = "type", dataType = DataType.INTEGER)
	public int type;

	/**
	 * 名称的拼音
	 */
	@DatabaseField(columnName = "pinyin", dataType = DataType.STRING)
	public String pinyin;

	/**
	 * 公司简称
	 */
	@DatabaseField(columnName = "alias", dataType = DataType.STRING)
	public String alias;

	public long getId() {
		return id;
	}

	public String getAlias() {
		return alias;
	}

	/**
	 * Only alias and name have setters; id, type and pinyin are written through the public fields
	 * or filled by ORMLite from the table.
	 */
	public void setAlias(String alias) {
		this.alias = alias;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Returns the alias, as CompanyVo does, so the company lists show the short name.
	 */
	@Override
	public String toString() {
		return alias;
	}
}
