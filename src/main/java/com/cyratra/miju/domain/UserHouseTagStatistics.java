/*
 * Maps one row of the user_house_tag_statistics table through ORMLite annotations. Each row ties a
 * user to a tag string with sale and rent house counts, plus a change counter, dirty flag,
 * timestamps and delete flag. Fields are public and read or written directly.
 */
package com.cyratra.miju.domain;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 用户圈定标签统计
 */
@DatabaseTable(tableName = "user_house_tag_statistics")
public class UserHouseTagStatistics extends BaseDomain {

	private static final long serialVersionUID = 1L;

	/**
	 * Equals the columnName of saleHouseCount below, so queries can name that column without
	 * retyping it; renaming the column means changing both.
	 */
	public static final String SALE_HOUSE_COUNT = "sale_house_count";

	public static final String RENT_HOUSE_COUNT = "rent_house_count";

	public static final String IS_SELLER = "is_seller";

	public static final String IS_BUYER = "is_buyer";

	public static final String IS_TENANT = "is_tenant";

	public static final String IS_LEASEE = "is_leasee";

	/**
	 * 标签Id
	 */
	@DatabaseField(columnName = "_id", id = true, dataType = DataType.LONG)
	public long id;

	/**
	 * With foreign = true only the User's id is stored in user_id; a plain query returns a User
	 * with just its id filled.
	 */
	@DatabaseField(columnName = "user_id", foreign = true)
	public User user;

	/**
	 * Has no DatabaseField annotation, so ORMLite never saves or loads it; it stays 0 unless code
	 * sets it.
	 */
	public long userId;

	/**
	 * 变更次数
	 */
	@DatabaseField(columnName = "usn", dataType = DataType.LONG)
	public long usn;

	/**
	 * 标签内容
	 */
	@DatabaseField(columnName = "tag", dataType = DataType.STRING)
	public String tag;

	/**
	 * 出售房源库存量
	 */
	@DatabaseField(columnName = "sale_house_count", dataType = DataType.INTEGER)
	public int saleHouseCount;

	/**
	 * 租赁房源库存量
	 */
	@DatabaseField(columnName = "rent_house_count", dataType = DataType.INTEGER)
	public int rentHouseCount;

	/**
	 * Stored as an INTEGER column, unlike the BOOLEAN isDelete.
	 */
	@DatabaseField(columnName = "is_dirty", dataType = DataType.INTEGER)
	public int isDirty;

	/**
	 * 更新日期
	 */
	@DatabaseField(columnName = "modification_date", dataType = DataType.LONG)
	public long modificationDate;

	/**
	 * 创建日期
	 */
	@DatabaseField(columnName = "creation_date", dataType = DataType.LONG)
	public long creationDate;

	/**
	 * 标识是否已删除
	 */
	@DatabaseField(columnName = "is_delete", dataType = DataType.BOOLEAN)
	public boolean isDelete;

}
