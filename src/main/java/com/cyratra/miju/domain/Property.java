/*
 * Maps one row of the property table to a Java object through ORMLite annotations, with most
 * listing details stored as plain strings and numbers. Three columns are foreign keys to City,
 * Cityzone and District. Because foreignAutoRefresh is set on them, loading a Property also runs a
 * query for each referenced row. The cityId, cityzoneId, propertyDistrictId and houseCount fields
 * carry no annotation, so the table never reads or writes them and they hold only what code
 * assigns after construction. The accessors for those three ids pass the values through int even
 * though the fields are long.
 */
package com.cyratra.miju.domain;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 小区
 * 
 */
@DatabaseTable(tableName = "property")
public class Property extends BaseDomain {
	/**
	 * Column-name constants for queries; each must match the columnName string on the name and
	 * pinyin fields below, or a lookup by these keys finds no column.
	 */
	public static final String NAME = "name";
	public static final String PINYIN = "pinyin";

	/**
	 * Version stamp for Java serialization; changing it makes previously serialized copies fail to
	 * load.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * The primary key is taken from the assigned id rather than generated, so callers set id
	 * before saving, and two rows with the same id cannot coexist.
	 */
	@DatabaseField(canBeNull = false, unique = true, id = true, dataType = DataType.LONG, columnName = "_id")
	public long id;
	/**
	 * Name and pinyin are plain, non-unique columns, so several properties may share a name.
	 */
	@DatabaseField(columnName = "name", dataType = DataType.STRING)
	public String name;
	@DatabaseField(columnName = "picture", dataType = DataType.STRING)
	public String picture;
	/**
	 * Only the City's id is written to city_id; on load ORMLite runs a further query to fill in
	 * the whole City object.
	 */
	@DatabaseField(columnName = "city_id", foreign = true, foreignAutoRefresh = true)
	public City city;
	@DatabaseField(columnName = "cityzone_id", foreign = true, foreignAutoRefresh = true)
	public Cityzone cityzone;
	@DatabaseField(columnName = "property_district_id", foreign = true, foreignAutoRefresh = true)
	public District district;
	/**
	 * Not annotated, so ORMLite ignores it: a loaded Property has 0 here whatever city_id holds.
	 */
	public long cityId;
	public long cityzoneId;
	public long propertyDistrictId;
	@DatabaseField(columnName = "address", dataType = DataType.STRING)
	public String address;
	@DatabaseField(columnName = "finish_date", dataType = DataType.LONG)
	public long finishDate;
	@DatabaseField(columnName = "property_fee", dataType = DataType.STRING)
	public String propertyFee;
	@DatabaseField(columnName = "month_to_month", dataType = DataType.FLOAT)
	public float monthToMonth;
	@DatabaseField(columnName = "year_to_year", dataType = DataType.FLOAT)
	public float yearToYear;
	@DatabaseField(columnName = "average_price", dataType = DataType.INTEGER)
	public int averagePrice;
	@DatabaseField(columnName = "average_rent", dataType = DataType.LONG)
	public long averageRent;
	@DatabaseField(columnName = "capacity", dataType = DataType.STRING)
	public String capacity;
	@DatabaseField(columnName = "total_house", dataType = DataType.INTEGER)
	public int totalHouse;
	@DatabaseField(columnName = "property_type", dataType = DataType.STRING)
	public String propertyType;
	@DatabaseField(columnName = "property_type_name", dataType = DataType.STRING)
	public String propertyTypeName;
	@DatabaseField(columnName = "building_category", dataType = DataType.STRING)
	public String buildingCategory;
	@DatabaseField(columnName = "soufun_property_type", dataType = DataType.STRING)
	public String soufunPropertyType;
	@DatabaseField(columnName = "summary", dataType = DataType.STRING)
	public String summary;
	/**
	 * Also not persisted; its value lives only in memory.
	 */
	public int houseCount;
	@DatabaseField(columnName = "default_img", dataType = DataType.STRING)
	public String defaultImg;
	@DatabaseField(columnName = "building_name", dataType = DataType.STRING)
	public String buildingName;
	@DatabaseField(columnName = "building_area", dataType = DataType.DOUBLE)
	public double buildingArea;
	@DatabaseField(columnName = "pinyin", dataType = DataType.STRING)
	public String pinyin;
	@DatabaseField(columnName = "alias", dataType = DataType.STRING)
	public String alias;
	@DatabaseField(columnName = "floor_detail", dataType = DataType.STRING)
	public String floorDetail;
	@DatabaseField(columnName = "building_type", dataType = DataType.INTEGER)
	public int buildingType;
	@DatabaseField(columnName = "building_structure", dataType = DataType.STRING)
	public String buildingStructure;
	@DatabaseField(columnName = "building_info", dataType = DataType.STRING)
	public String buildingInfo;
	@DatabaseField(columnName = "land_area", dataType = DataType.LONG)
	public long landArea;
	@DatabaseField(columnName = "land_start_date", dataType = DataType.LONG)
	public long landStartDate;
	@DatabaseField(columnName = "location_x", dataType = DataType.DOUBLE)
	public double locationX;
	@DatabaseField(columnName = "location_y", dataType = DataType.DOUBLE)
	public double locationY;
	@DatabaseField(columnName = "developer_name", dataType = DataType.STRING)
	public String developerName;
	@DatabaseField(columnName = "property_right", dataType = DataType.STRING)
	public String propertyRight;
	@DatabaseField(columnName = "greenary_rate", dataType = DataType.STRING)
	public String greenaryRate;
	@DatabaseField(columnName = "parking_fee", dataType = DataType.STRING)
	public String parkingFee;
	@DatabaseField(columnName = "water_supply", dataType = DataType.STRING)
	public String waterSupply;
	@DatabaseField(columnName = "gas_supply", dataType = DataType.STRING)
	public String gasSupply;
	@DatabaseField(columnName = "electricity_supply", dataType = DataType.STRING)
	public String electricitySupply;
	@DatabaseField(columnName = "heating_supply", dataType = DataType.STRING)
	public String heatingSupply;
	@DatabaseField(columnName = "mamagement_tel", dataType = DataType.STRING)
	public String mamagementTel;
	@DatabaseField(columnName = "manage_company_name", dataType = DataType.STRING)
	public String manageCompanyName;
	@DatabaseField(columnName = "security_managemen", dataType = DataType.STRING)
	public String securityManagemen;
	@DatabaseField(columnName = "security_management", dataType = DataType.STRING)
	public String securityManagement;
	@DatabaseField(columnName = "management_address", dataType = DataType.STRING)
	public String managementAddress;
	@DatabaseField(columnName = "health_service", dataType = DataType.STRING)
	public String healthService;
	@DatabaseField(columnName = "outviews", dataType = DataType.STRING)
	public String outviews;
	@DatabaseField(columnName = "indoor_photos", dataType = DataType.STRING)
	public String indoorPhotos;
	@DatabaseField(columnName = "packs_detial", dataType = DataType.STRING)
	public String packsDetial;
	@DatabaseField(columnName = "floorplans", dataType = DataType.STRING)
	public String floorplans;
	@DatabaseField(columnName = "packs_detail", dataType = DataType.STRING)
	public String packsDetail;
	@DatabaseField(columnName = "communication_info", dataType = DataType.STRING)
	public String communicationInfo;

	/**
	 * Narrows the long field to int, so a stored 3000000000 comes back as -1294967296.
	 */
	public int getCityId() {
		return (int) cityId;
	}

	public int getCityzoneId() {
		return (int) cityzoneId;
	}

	public long getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public int getPropertyDistrictId() {
		return (int) propertyDistrictId;
	}

	/**
	 * Takes an int and widens it into the long field, so any id set this way reads back unchanged
	 * through getCityId.
	 */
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
	 * Widens the same way as setCityId, so the value reads back unchanged through
	 * getPropertyDistrictId.
	 */
	public void setPropertyDistrictId(int propertyDistrictId) {
		this.propertyDistrictId = propertyDistrictId;
	}

}
