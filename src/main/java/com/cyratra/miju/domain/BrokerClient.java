/*
 * Maps one row of the broker_client table: a client's identity data, the buyer, seller, leasee and
 * tenant role flags, the follow, star and blacklist flags, sync fields, and delegate dates. The
 * user and clientInfo references are stored as ids, and only clientInfo is auto-refreshed on load.
 * Two fields have no annotation and so live only in memory. Accessors cover only some of the
 * fields, and the rest are read and written directly as public fields.
 */
package com.cyratra.miju.domain;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 经纪人客户
 *
 */
@DatabaseTable(tableName = "broker_client")
public class BrokerClient extends BaseDomain {
	private static final long serialVersionUID = 1L;

	/**
	 * These four strings equal the column names of the role flags below, so queries can filter on
	 * a role by constant.
	 */
	public static final String IS_BUYER = "is_buyer";
	public static final String IS_SELLER = "is_seller";
	public static final String IS_LEASEE = "is_leasee";
	public static final String IS_TENANT = "is_tenant";

	// 经纪人客户id
	@DatabaseField(id = true, columnName = "_id", dataType = DataType.LONG)
	public long id;

	/**
	 * Foreign without auto-refresh: a query sets only the User's id here, and its other fields
	 * stay at defaults until refreshed through a User DAO.
	 */
	@DatabaseField(columnName = "user_id", foreign = true)
	public User user;

	@DatabaseField(columnName = "name", dataType = DataType.STRING)
	public String name;

	/**
	 * Kept as its own column; nothing here derives it from name, so code that changes name must
	 * set this too.
	 */
	@DatabaseField(columnName = "pinyin", dataType = DataType.STRING)
	public String pinyin;

	/**
	 * Unique constraint: a second client with the same phone makes the database reject the insert
	 * or update, which ORMLite reports as an SQLException; idNumber carries the same constraint.
	 */
	@DatabaseField(columnName = "phone", dataType = DataType.STRING, unique = true)
	public String phone;

	@DatabaseField(columnName = "delegate", dataType = DataType.BOOLEAN)
	public boolean delegate;

	@DatabaseField(columnName = "picture", dataType = DataType.STRING)
	public String picture;

	@DatabaseField(columnName = "password", dataType = DataType.STRING)
	public String password;

	@DatabaseField(columnName = "gender", dataType = DataType.INTEGER)
	public int gender;

	@DatabaseField(columnName = "id_number", dataType = DataType.STRING, unique = true)
	public String idNumber;

	@DatabaseField(columnName = "id_photo", dataType = DataType.STRING)
	public String idPhoto;

	@DatabaseField(columnName = "signature", dataType = DataType.STRING)
	public String signature;

	@DatabaseField(columnName = "city_id", dataType = DataType.LONG)
	public long cityId;

	@DatabaseField(columnName = "status", dataType = DataType.INTEGER)
	public int status;

	@DatabaseField(columnName = "type", dataType = DataType.INTEGER)
	public int type;

	@DatabaseField(columnName = "new_client", dataType = DataType.BOOLEAN)
	public boolean newClient;

	/**
	 * Stored under the column is_black, so queries must use that name rather than the field name.
	 */
	@DatabaseField(columnName = "is_black", dataType = DataType.BOOLEAN)
	public boolean blacklist;

	/**
	 * Has no DatabaseField annotation, so ORMLite neither stores nor loads it; it starts false and
	 * keeps only what code sets in memory.
	 */
	public boolean beingBlacklist;

	@DatabaseField(columnName = "being_follow", dataType = DataType.BOOLEAN)
	public boolean beingFollow;

	@DatabaseField(columnName = "remark", dataType = DataType.STRING)
	public String remark;

	@DatabaseField(columnName = "is_delete", dataType = DataType.BOOLEAN)
	public boolean isDelete;

	@DatabaseField(columnName = "usn", dataType = DataType.INTEGER)
	public int usn;

	@DatabaseField(columnName = "modification_date", dataType = DataType.LONG)
	public long modificationDate;

	@DatabaseField(columnName = "creation_date", dataType = DataType.LONG)
	public long creationDate;

	/**
	 * An int column rather than a boolean, so it can hold more than two states; the code here
	 * gives the values no meaning.
	 */
	@DatabaseField(columnName = "is_dirty", dataType = DataType.INTEGER)
	public int isDirty;

	/**
	 * Auto-refreshed foreign key: loading a client also loads its ClientInfo row in a second
	 * query.
	 */
	@DatabaseField(columnName = "client_info_id", foreign = true, foreignAutoRefresh = true)
	public ClientInfo clientInfo;

	@DatabaseField(columnName = "follow", dataType = DataType.BOOLEAN)
	public boolean follow;

	@DatabaseField(columnName = "history", dataType = DataType.BOOLEAN)
	public boolean history;

	@DatabaseField(columnName = "star", dataType = DataType.BOOLEAN)
	public boolean star;

	/**
	 * The role flags are independent booleans, so one client can, for example, be both buyer and
	 * leasee at once.
	 */
	@DatabaseField(columnName = "is_buyer", dataType = DataType.BOOLEAN)
	public boolean isBuyer;

	@DatabaseField(columnName = "is_seller", dataType = DataType.BOOLEAN)
	public boolean isSeller;

	@DatabaseField(columnName = "is_leasee", dataType = DataType.BOOLEAN)
	public boolean isLeasee;

	@DatabaseField(columnName = "is_tenant", dataType = DataType.BOOLEAN)
	public boolean isTenant;

	/**
	 * Not persisted: every instance, including each one ORMLite builds from a row, starts at 0, so
	 * a loaded client holds 0 here until code sets it.
	 */
	public int starClient = 0;

	/**
	 * The column name is lastLink_date, spelled with mixed case and different from the field name.
	 */
	@DatabaseField(columnName = "lastLink_date", dataType = DataType.LONG)
	public long lastLinkDate;

	@DatabaseField(columnName = "last_requirement_update", dataType = DataType.LONG)
	public long lastRequirementUpdate;

	@DatabaseField(columnName = "sina_weibo_access_token", dataType = DataType.STRING)
	public String sinaWeiboAccessToken;

	@DatabaseField(columnName = "delegate_date", dataType = DataType.LONG)
	public long delegateDate;

	@DatabaseField(columnName = "undelegate_date", dataType = DataType.LONG)
	public long undelegateDate;

	@DatabaseField(columnName = "rel_name", dataType = DataType.STRING)
	public String relName;

	@DatabaseField(columnName = "rel_phone", dataType = DataType.STRING)
	public String relPhone;

	@DatabaseField(columnName = "client_requirement_activity", dataType = DataType.STRING)
	public String clientRequirementActivity;

	public long getCityId() {
		return cityId;
	}

	public ClientInfo getClientInfo() {
		return clientInfo;
	}

	public long getCreationDate() {
		return creationDate;
	}

	public int getGender() {
		return gender;
	}

	public long getId() {
		return id;
	}

	public String getIdNumber() {
		return idNumber;
	}

	public String getIdPhoto() {
		return idPhoto;
	}

	public long getModificationDate() {
		return modificationDate;
	}

	public String getName() {
		return name;
	}

	public String getPassword() {
		return password;
	}

	public String getPhone() {
		return phone;
	}

	public String getPicture() {
		return picture;
	}

	public String getPinyin() {
		return pinyin;
	}

	public String getSignature() {
		return signature;
	}

	public String getSinaWeiboAccessToken() {
		return sinaWeiboAccessToken;
	}

	public int getStatus() {
		return status;
	}

	public int getType() {
		return type;
	}

	public int getUsn() {
		return usn;
	}

	public boolean isBlacklist() {
		return blacklist;
	}

	/**
	 * Under JavaBean naming this getter and setBuyer expose a property called buyer; isSeller,
	 * isLeasee and isTenant have no accessors and are used as fields.
	 */
	public boolean isBuyer() {
		return isBuyer;
	}

	public boolean isDelete() {
		return isDelete;
	}

	public void setBlacklist(boolean blacklist) {
		this.blacklist = blacklist;
	}

	public void setBuyer(boolean isBuyer) {
		this.isBuyer = isBuyer;
	}

	public void setCityId(long cityId) {
		this.cityId = cityId;
	}

	public void setClientInfo(ClientInfo clientInfo) {
		this.clientInfo = clientInfo;
	}

	public void setCreationDate(long creationDate) {
		this.creationDate = creationDate;
	}

	public void setDelete(boolean isDelete) {
		this.isDelete = isDelete;
	}

	public void setGender(int gender) {
		this.gender = gender;
	}

	public void setId(long id) {
		this.id = id;
	}

	public void setIdNumber(String idNumber) {
		this.idNumber = idNumber;
	}

	public void setIdPhoto(String idPhoto) {
		this.idPhoto = idPhoto;
	}

	public void setModificationDate(long modificationDate) {
		this.modificationDate = modificationDate;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setPicture(String picture) {
		this.picture = picture;
	}

	public void setPinyin(String pinyin) {
		this.pinyin = pinyin;
	}

	public void setSignature(String signature) {
		this.signature = signature;
	}

	public void setSinaWeiboAccessToken(String sinaWeiboAccessToken) {
		this.sinaWeiboAccessToken = sinaWeiboAccessToken;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setUsn(int usn) {
		this.usn = usn;
	}

}
