/*
 * Maps one row of the account table to an object through ORMLite annotations: the user's company,
 * store, district, zone and familiar-property selections, plus apply and approve data and sync
 * fields. The public string constants repeat the column names used in the annotations, so query
 * code can name the same columns without retyping them. ORMLite fills the user reference and the
 * photo-text collection when an account is read, so loading one account also reads the user and
 * photo-text tables. Every private field has a getter and setter, while the three name fields and
 * photoTextList are public and have no accessors.
 */
package com.cyratra.miju.domain;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Collection;

/**
 * 账户信息表
 *
 */
@DatabaseTable(tableName = "account")
public class Account extends BaseDomain {
	private static final long serialVersionUID = 1L;
	
	/**
	 * Each constant is the columnName of its field below, so renaming a column means changing only
	 * the constant, and queries built from these strings stay in step with the mapping.
	 */
	public static final String USER_ID = "user_id";
	public static final String COMPANY_ID = "company_id";
	public static final String COMPANY_NAME = "company_name";
	public static final String STORE_NAME = "store_name";
	public static final String PROPERTY_DISTRICT_IDS = "property_district_ids";
	public static final String PROPERTY_DISTRICT_NAMES = "property_district_names";
	public static final String ZONE_IDS = "zone_ids";
	public static final String ZONE_NAMES = "zone_names";
	public static final String FAMILIAR_PROPERTY_IDS = "familiar_property_ids";
	public static final String FAMILIAR_PROPERTY_NAMES = "familiar_property_names";
	public static final String APPLY_STATUS = "apply_status";
	
	//用户id
	@DatabaseField(canBeNull = false, id = true, columnName = "_id", unique = true, dataType=DataType.LONG)
	public long id;
	
	/**
	 * The column name is spelled differently from the field name, so raw queries must use the
	 * column string as written here.
	 */
	@DatabaseField(columnName = "office_add_ress", dataType=DataType.STRING)
	private String officeAddress;
	
	@DatabaseField(columnName = "usn", dataType=DataType.INTEGER)
	private int usn;
	
	/**
	 * The accessors are isDelete() and setDelete(), so tools that follow JavaBean naming see a
	 * property called delete.
	 */
	@DatabaseField(columnName = "is_delete", dataType=DataType.BOOLEAN)
	private boolean isDelete;
	
	/**
	 * The dates are plain long columns with no default set here, so a new Account holds 0 in each
	 * date until it is set.
	 */
	@DatabaseField(columnName = "creation_date", dataType=DataType.LONG)
	private long creationDate;
	
	@DatabaseField(columnName = "modification_date", dataType=DataType.LONG)
	private long modificationDate;
	
	@DatabaseField(columnName = "status_modification_date", dataType=DataType.LONG)
	private long statusModificationDate;
	/*
	 * 所在公司id
	 */
	@DatabaseField(columnName = COMPANY_ID, dataType=DataType.LONG)
	private long companyId;
	
	/*
	 * 所在公司
	 */
	@DatabaseField(columnName = COMPANY_NAME, dataType=DataType.STRING)
	private String companyName;
	
	/*
	 * 所在店名
	 */
	@DatabaseField(columnName = STORE_NAME, dataType=DataType.STRING)
	private String storeName;
	
	/*
	 * 规划分区ids
	 */
	@DatabaseField(columnName = PROPERTY_DISTRICT_IDS, dataType=DataType.STRING)
	private String propertyDistrictIds;
	
	/*
	 * 规划分区name
	 */
	@DatabaseField(columnName = PROPERTY_DISTRICT_NAMES, dataType=DataType.STRING)
	public String propertyDistrictNames;
	
	/*
	 * 片区ids
	 */
	@DatabaseField(columnName = ZONE_IDS, dataType=DataType.STRING)
	private String zoneIds;
	
	/*
	 * 片区名称
	 */
	@DatabaseField(columnName = ZONE_NAMES, dataType=DataType.STRING)
	public String zoneNames;
	
	/*
	 * 熟悉楼盘id
	 */
	@DatabaseField(columnName = FAMILIAR_PROPERTY_IDS, dataType=DataType.STRING)
	private String familiarPropertyIds;
	
	/*
	 * 熟悉楼盘名称
	 */
	@DatabaseField(columnName = FAMILIAR_PROPERTY_NAMES, dataType=DataType.STRING)
	public String familiarPropertyNames;
	
	/*
	 * 申请状态
	 */
	@DatabaseField(columnName = APPLY_STATUS, dataType=DataType.INTEGER)
	private int applyStatus;
	
	/**
	 * Nothing here ties applyDate or approveDate to applyStatus, so the caller has to keep the
	 * three consistent.
	 */
	@DatabaseField(columnName = "apply_date", dataType=DataType.LONG)
	private long applyDate;
	
	@DatabaseField(columnName = "approve_date", dataType=DataType.LONG)
	private long approveDate;
	
	/**
	 * Only the user's id is stored in user_id; with foreignAutoRefresh, ORMLite loads the rest of
	 * the User row in an extra query each time an account is read.
	 */
	@DatabaseField(columnName = USER_ID, foreign = true, foreignAutoRefresh = true)
	public User user;

	/**
	 * Eager collection: ORMLite fills it when the account is read, from PhotoTextGroup rows whose
	 * foreign field points back to this account, so it has no column in the account table.
	 */
	@ForeignCollectionField(eager = true)
	public Collection<PhotoTextGroup> photoTextList;

	public long getApplyDate() {
		return applyDate;
	}
	
	public int getApplyStatus() {
		return applyStatus;
	}
	
	public long getApproveDate() {
		return approveDate;
	}
	
	public long getCompanyId() {
		return companyId;
	}
	
	public String getCompanyName() {
		return companyName;
	}
	
	public long getCreationDate() {
		return creationDate;
	}
	
	public String getFamiliarPropertyIds() {
		return familiarPropertyIds;
	}
	
	public long getId() {
		return id;
	}
	
	public long getModificationDate() {
		return modificationDate;
	}
	
	public String getOfficeAddress() {
		return officeAddress;
	}
	
	/**
	 * Returns the stored string as is; any splitting into separate ids is left to the caller, as
	 * with zoneIds and familiarPropertyIds.
	 */
	public String getPropertyDistrictIds() {
		return propertyDistrictIds;
	}
	
	public long getStatusModificationDate() {
		return statusModificationDate;
	}
	
	public String getStoreName() {
		return storeName;
	}
	
	public User getUser() {
		return user;
	}
	
	public int getUsn() {
		return usn;
	}
	
	public String getZoneIds() {
		return zoneIds;
	}
	
	public boolean isDelete() {
		return isDelete;
	}

	public void setApplyDate(long applyDate) {
		this.applyDate = applyDate;
	}

	public void setApplyStatus(int applyStatus) {
		this.applyStatus = applyStatus;
	}

	public void setApproveDate(long approveDate) {
		this.approveDate = approveDate;
	}

	public void setCompanyId(long companyId) {
		this.companyId = companyId;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public void setCreationDate(long creationDate) {
		this.creationDate = creationDate;
	}

	public void setDelete(boolean isDelete) {
		this.isDelete = isDelete;
	}

	public void setFamiliarPropertyIds(String familiarPropertyIds) {
		this.familiarPropertyIds = familiarPropertyIds;
	}

	public void setId(long id) {
		this.id = id;
	}

	public void setModificationDate(long modificationDate) {
		this.modificationDate = modificationDate;
	}

	public void setOfficeAddress(String officeAddress) {
		this.officeAddress = officeAddress;
	}

	public void setPropertyDistrictIds(String propertyDistrictIds) {
		this.propertyDistrictIds = propertyDistrictIds;
	}

	public void setStatusModificationDate(long statusModificationDate) {
		this.statusModificationDate = statusModificationDate;
	}

	public void setStoreName(String storeName) {
		this.storeName = storeName;
	}

	public void setUser(User user) {
		this.user = user;
	}

	public void setUsn(int usn) {
		this.usn = usn;
	}

	public void setZoneIds(String zoneIds) {
		this.zoneIds = zoneIds;
	}
	
	
}
