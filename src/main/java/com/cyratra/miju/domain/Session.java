/*
 * Holds the login session for one user id in the session table: the token, when it was created,
 * its expiration, a wifi-sync flag and a code number.
 */
package com.cyratra.miju.domain;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 会话表
 * 
 */
@DatabaseTable(tableName = "session")
public class Session extends BaseDomain {
	private static final long serialVersionUID = 1L;
	/**
	 * The user id doubles as the primary key, so the table keeps at most one row per uid.
	 */
	@DatabaseField(canBeNull = false, unique = true, id = true, dataType = DataType.LONG, columnName = "uid")
	public long uid;
	@DatabaseField(columnName = "token", dataType = DataType.STRING)
	public String token;
	/**
	 * Both times are stored as longs; their unit is set by the code that fills them.
	 */
	@DatabaseField(columnName = "create_token_time", dataType = DataType.LONG)
	public long createTokenTime;
	@DatabaseField(columnName = "expiration", dataType = DataType.LONG)
	public long expiration;
	@DatabaseField(columnName = "is_wifi_sync", dataType = DataType.BOOLEAN)
	public boolean isWifiSync;
	@DatabaseField(columnName = "code_number", dataType = DataType.INTEGER)
	public int codeNumber;

	public int getCodeNumber() {
		return codeNumber;
	}

	public long getCreateTokenTime() {
		return createTokenTime;
	}

	public long getExpiration() {
		return expiration;
	}

	public String getToken() {
		return token;
	}

	public long getUid() {
		return uid;
	}

	public boolean isWifiSync() {
		return isWifiSync;
	}

	public void setCodeNumber(int codeNumber) {
		this.codeNumber = codeNumber;
	}

	public void setCreateTokenTime(long createTokenTime) {
		this.createTokenTime = createTokenTime;
	}

	public void setExpiration(long expiration) {
		this.expiration = expiration;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public void setUid(long uid) {
		this.uid = uid;
	}

	/**
	 * The parameter has the same name as the field, so this.isWifiSync is needed to assign the
	 * field instead of the argument.
	 */
	public void setWifiSync(boolean isWifiSync) {
		this.isWifiSync = isWifiSync;
	}

}
