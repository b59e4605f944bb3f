/*
 * Maps a client's search requirement to the requirement table with ORMLite, holding price and area
 * ranges, the desired bedrooms and location filters. Sets of district, cityzone and property ids
 * and names are each kept in a single string column, so their format is set by the code that
 * writes them. The is_empty and is_delete flags are stored next to the data, along with creation
 * and modification stamps.
 */
package com.cyratra.miju.domain;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 需求
 * 
 */
@DatabaseTable(tableName = "requirement")
public class Requirement extends BaseDomain {

	private static final long serialVersionUID = 1L;
	public static final String NAME = "name";

	/**
	 * Primary key assigned by callers, not generated.
	 */
	@DatabaseField(canBeNull = false, unique = true, id = true, dataType = DataType.LONG, columnName = "_id")
	public long id;
	@DatabaseField(columnName = "usn", dataType = DataType.LONG)
	public long usn;
	/**
	 * A plain long column, not a foreign key, so loading a requirement never loads the user row.
	 */
	@DatabaseField(columnName = "user_id", dataType = DataType.LONG)
	public long userId;// 客户id
	@DatabaseField(columnName = "sale_rent_type", dataType = DataType.INTEGER)
	public int saleRentType;// 求购求租
	@DatabaseField(columnName = "payment_type", dataType = DataType.INTEGER)
	public int paymentType;// 付款方式
	@DatabaseField(columnName = "property_type", dataType = DataType.INTEGER)
	public int propertyType;// 1普通住宅2商铺3写字楼4别墅
	/**
	 * The min and max bounds are stored independently, exactly as given; this class does not order
	 * or compare them.
	 */
	@DatabaseField(columnName = "price_min", dataType = DataType.DOUBLE)
	public double priceMin;// 价格从
	@DatabaseField(columnName = "price_max", dataType = DataType.DOUBLE)
	public double priceMax;// 到
	@DatabaseField(columnName = "area_min", dataType = DataType.DOUBLE)
	public double areaMin;// 面积从
	@DatabaseField(columnName = "area_max", dataType = DataType.DOUBLE)
	public double areaMax;// 到
	@DatabaseField(columnName = "bedrooms", dataType = DataType.STRING)
	public String bedrooms;
	@DatabaseField(columnName = "property_district_ids", dataType = DataType.STRING)
	public String propertyDistrictIds;
	/**
	 * Names sit in a column separate from the ids, so both must be written together to stay in
	 * step.
	 */
	@DatabaseField(columnName = "property_district_names", dataType = DataType.STRING)
	public String propertyDistrictNames;
	@DatabaseField(columnName = "cityzone_ids", dataType = DataType.STRING)
	public String cityzoneIds;
	@DatabaseField(columnName = "following_property_ids", dataType = DataType.STRING)
	public String followingPropertyIds;
	@DatabaseField(columnName = "following_property_names", dataType = DataType.STRING)
	public String followingPropertyNames;
	@DatabaseField(columnName = "other_requirement", dataType = DataType.STRING)
	public String otherRequirement;
	@DatabaseField(columnName = "remark", dataType = DataType.STRING)
	public String remark;
	@DatabaseField(columnName = "tags", dataType = DataType.STRING)
	public String tags;// 标签
	@DatabaseField(columnName = "integrity_degree", dataType = DataType.INTEGER)
	public int integrityDegree;
	@DatabaseField(columnName = "is_empty", dataType = DataType.BOOLEAN)
	public boolean isEmpty;
	@DatabaseField(columnName = "is_delete", dataType = DataType.BOOLEAN)
	public boolean isDelete;
	@DatabaseField(columnName = "creation_date", dataType = DataType.LONG)
	public long creationDate;
	@DatabaseField(columnName = "modification_date", dataType = DataType.LONG)
	public long modificationDate;

}
