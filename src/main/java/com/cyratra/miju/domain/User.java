/*
 * Maps an account row in the users table with ORMLite: identity and profile fields, a password
 * string, weibo token details, sync markers and timestamps. It has no foreign fields, so loading a
 * User needs no further queries. The accessors read and write the public fields directly with no
 * checks, and toString prints only the name and phone.
 */
package com.cyratra.miju.domain;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 用户表
 * 
 */
@DatabaseTable(tableName = "users")
public class User extends BaseDomain {
	private static final long serialVersionUID = 1L;
	/**
	 * Column-name constants for query builders; each string equals the columnName of the matching
	 * field below.
	 */
	public static final String USN = "usn";
	public static final String PHONE = "phone";
	public static final String GENDER2 = "gender";
	public static final String SIGNATURE2 = "signature";
	public static final String SYS_AFTER_TIME = "monomial_sys_after_time";

	/**
	 * Primary key set by callers, so two users cannot share an id.
	 */
	@DatabaseField(canBeNull = false, unique = true, id = true, dataType = DataType.LONG, columnName = "_id")
	public long id;
	@DatabaseField(columnName = "name", dataType = DataType.STRING)
	public String name;
	@DatabaseField(columnName = "signature", dataType = DataType.STRING)
	public String signature;
	/**
	 * The unique flag makes ORMLite add a UNIQUE constraint when it creates the table, so saving a
	 * second user with an existing phone fails.
	 */
	@DatabaseField(columnName = "phone", unique = true, dataType = DataType.STRING)
	public String phone;
	@DatabaseField(columnName = "password", dataType = DataType.STRING)
	public String password;
	@DatabaseField(columnName = "gender", dataType = DataType.INTEGER)
	public int gender;
	/**
	 * A plain long column, not a foreign key, so no City row is loaded with the user.
	 */
	@DatabaseField(columnName = "city_id", dataType = DataType.LONG)
	public long cityId;
	@DatabaseField(columnName = "type", dataType = DataType.INTEGER)
	public int type;
	/**
	 * Stored as INTEGER in an int field, so getUsn and setUsn work within int range.
	 */
	@DatabaseField(columnName = "usn", dataType = DataType.INTEGER)
	public int usn;
	@DatabaseField(columnName = "monomial_sys_after_time", dataType = DataType.LONG)
	public long monomialSysAfterTime;
	/**
	 * The weibo token, uid and expiration are separate columns, and each is written independently.
	 */
	@DatabaseField(columnName = "sina_weibo_access_token", dataType = DataType.STRING)
	public String sinaWeiboAccessToken;
	@DatabaseField(columnName = "sina_weibo_Uid", dataType = DataType.STRING)
	public String sinaWeiboUid;
	@DatabaseField(columnName = "sina_weibo_token_expiration", dataType = DataType.LONG)
	public long sinaWeiboTokenExpiration;
	@DatabaseField(columnName = "creation_date", dataType = DataType.LONG)
	public long creationDate;
	@DatabaseField(columnName = "modification_date", dataType = DataType.LONG)
	public long modificationDate;
	/**
	 * Starts true on a newly built User; a load from the table replaces it with the stored value.
	 */
	@DatabaseField(columnName = "is_sync", dataType = DataType.BOOLEAN)
	public boolean isSync = true;
	@DatabaseField(columnName = "picture", dataType = DataType.STRING)
	public String picture;
	@DatabaseField(columnName = "status", dataType = DataType.INTEGER)
	public int status;
	@DatabaseField(columnName = "user_num", dataType = DataType.INTEGER)
	public int userNum;
	@DatabaseField(columnName = "id_number", dataType = DataType.STRING)
	public String idNumber; // 身份证
	@DatabaseField(columnName = "id_photo", dataType = DataType.STRING)
	public String idPhoto; // 身份证照片
	@DatabaseField(columnName = "is_delete", dataType = DataType.BOOLEAN)
	public boolean isDelete;

	@DatabaseField(columnName = "pinyin", dataType = DataType.STRING)
	public String pinyin;

	public long getCityId() {
		return cityId;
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

	public boolean getIsDelete() {
		return isDelete;
	}

	public long getModificationDate() {
		return modificationDate;
	}

	public long getMonomialSysAfterTime() {
		return monomialSysAfterTime;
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

	public String getSinaWeiboUid() {
		return sinaWeiboUid;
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

	/**
	 * Setters assign without validation, so any value is stored as given, including null for the
	 * string fields.
	 */
	public void setCityId(long cityId) {
		this.cityId = cityId;
	}

	public void setCreationDate(long creationDate) {
		this.creationDate = creationDate;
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

	public void setIsDelete(boolean isDelete) {
		this.isDelete = isDelete;
	}

	public void setModificationDate(long modificationDate) {
		this.modificationDate = modificationDate;
	}

	public void setMonomialSysAfterTime(long monomialSysAfterTime) {
		this.monomialSysAfterTime = monomialSysAfterTime;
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

	public void setSinaWeiboUid(String sinaWeiboUid) {
		this.sinaWeiboUid = sinaWeiboUid;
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

	@Override
	public String toString() {
		// Prints six spaces, the name, two spaces and then the phone; with name "A" and phone
		// "123" the result is "      A  123", and a null field prints as the word null.
		return "      " + name + "  " + phone;
	}
}
