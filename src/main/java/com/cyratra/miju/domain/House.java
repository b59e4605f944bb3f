/*
 * Maps a house listing to the house table. Each row holds its property and owning user, location
 * links, room layout, sale and rent prices, floors, fit-out, certificate state and other details.
 * The property and user links are required, and both auto-refresh along with district, cityzone
 * and city, so reading one house also queries those rows. Two eager foreign collections carry
 * photo text groups and photo types. Fields without @DatabaseField, such as photoTextJson and the
 * id and name fields at the end, are neither saved nor loaded by ORMLite.
 */
package com.cyratra.miju.domain;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Collection;

/**
 * 我的房源
 */
@DatabaseTable(tableName = "house")
public class House extends BaseDomain {
	/**
	 * Each of these constants equals the columnName of the matching field below. Code that filters
	 * or sorts on those columns can use them instead of repeating string literals.
	 */
	public static final String BEDROOM = "bedroom";
	public static final String CITYZONE_ID = "cityzone_id";
	public static final String CONSTRUCTION_AREA = "construction_area";
	public static final String IS_RENT = "is_rent";
	public static final String IS_SALE = "is_sale";
	public static final String PROPERTY_TYPE = "property_type";
	public static final String SALE_TOTAL_PRICE = "sale_total_price";
	private static final long serialVersionUID = 1L;

	/**
	 * 房屋系统主ID
	 */
	@DatabaseField(canBeNull = false, columnName = "_id", id = true, unique = true, dataType = DataType.LONG)
	public long id;

	/**
	 * 小区
	 */
	@DatabaseField(canBeNull = false, columnName = "property_id", foreign = true, foreignAutoRefresh = true)
	public Property property;

	/**
	 * 经纪人
	 */
	@DatabaseField(canBeNull = false, columnName = "user_id", foreign = true, foreignAutoRefresh = true)
	public User user;

	/**
	 * 录入类型
	 */
	@DatabaseField(columnName = "type", dataType = DataType.INTEGER)
	public int type;

	/**
	 * 房源分类
	 */
	@DatabaseField(columnName = "property_type", dataType = DataType.INTEGER)
	public int propertyType;

	@DatabaseField(columnName = "structure", dataType = DataType.INTEGER)
	public int structure;

	@DatabaseField(columnName = "construction_area", dataType = DataType.DOUBLE)
	public double constructionArea;

	@DatabaseField(columnName = "title", dataType = DataType.STRING)
	public String title;

	@DatabaseField(columnName = "is_urgent", dataType = DataType.BOOLEAN)
	public boolean isUrgent;

	@DatabaseField(columnName = "description", dataType = DataType.STRING)
	public String description;

	@DatabaseField(columnName = "tags", dataType = DataType.STRING)
	public String tags;

	public String photoTextJson;

	/**
	 * eager=true makes ORMLite fill the collection as soon as the house is read, not on first
	 * iteration. It is filled from child rows whose foreign field points at this house, which
	 * means the child class must declare such a field.
	 */
	@ForeignCollectionField(eager = true)
	public Collection<PhotoTextGroup> photoTextList;

	@ForeignCollectionField(eager = true)
	public Collection<HousePhotoType> photoTypeList;

	/**
	 * isSale and isRent are independent flags, so a house can be marked for sale, for rent, both
	 * or neither. Each flag pairs with its own price columns.
	 */
	@DatabaseField(columnName = "is_sale", dataType = DataType.BOOLEAN)
	public boolean isSale;

	/**
	 * The sale total is a double column, while the rent total and rent payment terms below are int
	 * columns.
	 */
	@DatabaseField(columnName = "sale_total_price", dataType = DataType.DOUBLE)
	public double saleTotalPrice;

	@DatabaseField(columnName = "is_rent", dataType = DataType.BOOLEAN)
	public boolean isRent;

	@DatabaseField(columnName = "rent_total_price", dataType = DataType.INTEGER)
	public int rentTotalPrice;

	@DatabaseField(columnName = "rent_payment_pay", dataType = DataType.INTEGER)
	public int rentPaymentPay;

	@DatabaseField(columnName = "rent_payment_mortgage", dataType = DataType.INTEGER)
	public int rentPaymentMortgage;

	@DatabaseField(columnName = "bedroom", dataType = DataType.INTEGER)
	public int bedroom;

	@DatabaseField(columnName = "liveroom", dataType = DataType.INTEGER)
	public int liveroom;

	@DatabaseField(columnName = "balcony", dataType = DataType.INTEGER)
	public int balcony;

	@DatabaseField(columnName = "washroom", dataType = DataType.INTEGER)
	public int washroom;

	/**
	 * floor and totalFloor are stored as separate ints, and this class applies no range check
	 * between them.
	 */
	@DatabaseField(columnName = "floor", dataType = DataType.INTEGER)
	public int floor;

	@DatabaseField(columnName = "total_floor", dataType = DataType.INTEGER)
	public int totalFloor;

	@DatabaseField(columnName = "fitment", dataType = DataType.INTEGER)
	public int fitment;

	/**
	 * fitmentName is its own string column beside the fitment code. Both are saved as given and
	 * can be set independently.
	 */
	@DatabaseField(columnName = "fitmentName", dataType = DataType.STRING)
	public String fitmentName;

	@DatabaseField(columnName = "house_support", dataType = DataType.STRING)
	public String houseSupport;

	/**
	 * Like property and user, these location links auto-refresh, so a house read also reads its
	 * District, Cityzone and City rows.
	 */
	@DatabaseField(columnName = "district_id", foreign = true, foreignAutoRefresh = true)
	public District district;

	@DatabaseField(columnName = "cityzone_id", foreign = true, foreignAutoRefresh = true)
	public Cityzone cityzone;

	@DatabaseField(columnName = "city_id", foreign = true, foreignAutoRefresh = true)
	public City city;

	@DatabaseField(columnName = "age", dataType = DataType.INTEGER)
	public int age;

	@DatabaseField(columnName = "house_life", dataType = DataType.INTEGER)
	public int houseLife;

	/**
	 * House life start and end are kept as strings, so the mapping does no date parsing or
	 * ordering on them.
	 */
	@DatabaseField(columnName = "house_life_end", dataType = DataType.STRING)
	public String houseLifeEnd;

	@DatabaseField(columnName = "house_life_start", dataType = DataType.STRING)
	public String houseLifeStart;

	@DatabaseField(columnName = "house_usage", dataType = DataType.STRING)
	public String houseUsage;

	/**
	 * 产证状态
	 */
	@DatabaseField(columnName = "cert_state", dataType = DataType.INTEGER)
	public int certState;

	/**
	 * Like the house life dates, the certificate registration date is a string column.
	 */
	@DatabaseField(columnName = "cert_reg_date", dataType = DataType.STRING)
	public String certRegDate;

	/**
	 * 朝向
	 */
	@DatabaseField(columnName = "orientation", dataType = DataType.INTEGER)
	public int orientation;

	/**
	 * 前门宽度
	 */
	@DatabaseField(columnName = "door_width", dataType = DataType.FLOAT)
	public float doorWidth;

	/**
	 * floorHeight is a string column, so any text is stored as given rather than as a number.
	 */
	@DatabaseField(columnName = "floor_height", dataType = DataType.STRING)
	public String floorHeight;

	@DatabaseField(columnName = "property_management_fee", dataType = DataType.DOUBLE)
	public double propertyManagementFee;

	@DatabaseField(columnName = "status", dataType = DataType.INTEGER)
	public int status;

	@DatabaseField(columnName = "default_img", dataType = DataType.STRING)
	public String defaultImg;

	public long propertyId;

	public long userId;

	public String propertyName;
	
	public long districtId;
	public String districtName;
	
	public long cityzoneId;
	public String cityzoneName;
	
	public long cityId;
	public String cityName;
}
