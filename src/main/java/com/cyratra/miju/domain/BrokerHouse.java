/*
 * Maps the broker_house table: one house held by a user, with owner contact, visit time, original
 * description and price, an open window, an inquiry count, and delete, dirty and sync fields. All
 * three foreign references (current user, original user and house info) are auto-refreshed, so
 * reading one row runs an extra query for each. USER_ID and HOUSE_INFO_ID name two of the
 * foreign-key columns for use in queries.
 */
package com.cyratra.miju.domain;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 经纪人房源表
 *
 */
@DatabaseTable(tableName = "broker_house")
public class BrokerHouse extends BaseDomain {
	private static final long serialVersionUID = 1L;
	
	public static final String USER_ID = "user_id";
	public static final String HOUSE_INFO_ID = "house_info_id";
	
	/**
	 * The key is not generated by ORMLite, so the caller must set id before creating a row; two
	 * inserts left at the default 0 would clash on the primary key.
	 */
	@DatabaseField(canBeNull = false, id = true, columnName = "_id", dataType = DataType.LONG)
	public long id = 0;
	
	@DatabaseField(columnName = "house_type", dataType = DataType.INTEGER)
	public int houseType;
	
	@DatabaseField(columnName = "status", dataType = DataType.INTEGER)
	public int status;
	
	@DatabaseField(columnName = "owner_phone", dataType = DataType.STRING)
	public String ownerPhone;
	
	@DatabaseField(columnName = "owner_name", dataType = DataType.STRING)
	public String ownerName;
	
	/**
	 * Unlike the other times, which are longs, visit time is free text, so queries cannot order or
	 * compare it by value.
	 */
	@DatabaseField(columnName = "visit_time", dataType = DataType.STRING)
	public String visitTime;
	
	@DatabaseField(columnName = "original_description", dataType = DataType.STRING)
	public String originalDescription;
	
	@DatabaseField(columnName = "original_price", dataType = DataType.DOUBLE)
	public double originalPrice;
	
	@DatabaseField(columnName = "remark", dataType = DataType.STRING)
	public String remark;
	
	@DatabaseField(columnName = "usn", dataType = DataType.LONG)
	public long usn;
	
	@DatabaseField(columnName = "is_delete", dataType = DataType.BOOLEAN)
	public boolean isDelete;
	
	/**
	 * A second delete flag with its own dates, kept apart from isDelete; setting one does not
	 * change the other.
	 */
	@DatabaseField(columnName = "is_client_delete", dataType = DataType.BOOLEAN)
	public boolean isClientDelete;
	
	@DatabaseField(columnName = "clientLast_edit_date", dataType = DataType.LONG)
	public long clientLastEditDate;
	
	@DatabaseField(columnName = "client_delete_date", dataType = DataType.LONG)
	public long clientDeleteDate;
	
	@DatabaseField(columnName = "modification_date", dataType = DataType.LONG)
	public long modificationDate;
	
	@DatabaseField(columnName = "creation_date", dataType = DataType.LONG)
	public long creationDate;
	
	@DatabaseField(columnName = "is_dirty", dataType = DataType.INTEGER)
	public int isDirty;
	
	@DatabaseField(columnName = "is_open", dataType = DataType.BOOLEAN)
	public boolean isOpen;
	
	/**
	 * openStart and openEnd are plain longs, and nothing here checks that start comes before end.
	 */
	@DatabaseField(columnName = "open_start", dataType = DataType.LONG)
	public long openStart;
	
	@DatabaseField(columnName = "open_end", dataType = DataType.LONG)
	public long openEnd;
	
	@DatabaseField(columnName = "inquery_count", dataType = DataType.INTEGER)
	public int inqueryCount;
	
	@DatabaseField(columnName = "original_house_id",  dataType = DataType.LONG)
	public long originalHouseId;
	
	@DatabaseField(columnName = "l_id",  dataType = DataType.LONG)
	public long lId;
	
	@DatabaseField(columnName = "receive_date", dataType = DataType.LONG)
	public long receiveDate;
	
	@DatabaseField(columnName = "invalid_date", dataType = DataType.LONG)
	public long invalidDate;
	
	@DatabaseField(columnName = USER_ID, foreign = true, foreignAutoRefresh = true)
	public User user;
	
	@DatabaseField(columnName = "original_user_id", foreign = true, foreignAutoRefresh = true)
	public User originalUser;
	
	/**
	 * Not persisted and not read from original_user_id, so after a query it is 0 even when
	 * originalUser is set.
	 */
	public long originalUserId;
	
	@DatabaseField(columnName = HOUSE_INFO_ID, foreign = true, foreignAutoRefresh = true)
	public House houseInfo;

	
}
