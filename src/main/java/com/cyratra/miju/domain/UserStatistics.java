/*
 * Maps one user_statistics row per object through ORMLite, holding current and total counts of
 * sale houses, rent houses and delegating users, along with coin amounts, point, level, liveness,
 * last sign time, a change counter, timestamps and a delete flag. All persisted fields are private
 * and paired with plain getters and setters that store and return values unchanged, with no checks
 * or derived values. ORMLite reads and writes the fields themselves by reflection, not through
 * these accessors.
 */
package com.cyratra.miju.domain;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "user_statistics")
public class UserStatistics extends BaseDomain {

	private static final long serialVersionUID = 1L;

	/**
	 * generatedId is not set, so the caller must supply _id through setId before creating a row;
	 * an object left unset inserts with 0, and a second such row clashes on the unique key.
	 */
	@DatabaseField(canBeNull = false, columnName = "_id", dataType = DataType.LONG, id = true, unique = true)
	private long id;

	/**
	 * user_id is declared NOT NULL, so user must be set before the row is created; only the
	 * referenced User's id is written to the column.
	 */
	@DatabaseField(canBeNull = false, columnName = "user_id", foreign = true)
	public User user;

	/**
	 * These column names are camelCase while others are snake_case; ORMLite uses columnName
	 * exactly as written, so it must match the table's spelling.
	 */
	@DatabaseField(columnName = "totalDelegatingUserCount", dataType = DataType.INTEGER)
	private int totalDelegatingUserCount;

	@DatabaseField(columnName = "totalSaleHouseCount", dataType = DataType.INTEGER)
	private int totalSaleHouseCount;

	@DatabaseField(columnName = "totalRentHouseCount", dataType = DataType.INTEGER)
	private int totalRentHouseCount;

	/**
	 * No setter ties saleHouseCount, rentHouseCount or delegatingUserCount to their total
	 * counterparts, so any relation between current and total values is up to callers.
	 */
	@DatabaseField(columnName = "saleHouseCount", dataType = DataType.INTEGER)
	private int saleHouseCount;

	@DatabaseField(columnName = "rentHouseCount", dataType = DataType.INTEGER)
	private int rentHouseCount;

	@DatabaseField(columnName = "delegatingUserCount", dataType = DataType.INTEGER)
	private int delegatingUserCount;

	/**
	 * The accessors for the boolean fields drop the is prefix on the setter side, as in
	 * setFirstLogin and isFirstLogin.
	 */
	@DatabaseField(columnName = "is_firstLogin", dataType = DataType.BOOLEAN)
	private boolean isFirstLogin;

	@DatabaseField(columnName = "advertisingCount", dataType = DataType.INTEGER)
	private int advertisingCount;

	@DatabaseField(columnName = "is_online", dataType = DataType.BOOLEAN)
	private boolean isOnline;

	@DatabaseField(columnName = "point", dataType = DataType.INTEGER)
	private int point;

	@DatabaseField(columnName = "level", dataType = DataType.INTEGER)
	private int level;

	@DatabaseField(columnName = "liveness", dataType = DataType.INTEGER)
	private int liveness;

	/**
	 * Kept as a LONG column like the date fields; the unit is whatever callers write.
	 */
	@DatabaseField(columnName = "lastSign_time", dataType = DataType.LONG)
	private long lastSignTime;

	/**
	 * coinFree, coinBuy and coinBalance are separate columns, and their setters do not keep
	 * coinBalance in step with the other two, so callers must update them together.
	 */
	@DatabaseField(columnName = "coinFree", dataType = DataType.INTEGER)
	private int coinFree;

	@DatabaseField(columnName = "coinBuy", dataType = DataType.INTEGER)
	private int coinBuy;

	@DatabaseField(columnName = "coinBalance", dataType = DataType.INTEGER)
	private int coinBalance;

	@DatabaseField(columnName = "usn", dataType = DataType.LONG)
	private long usn;

	@DatabaseField(columnName = "modification_date", dataType = DataType.LONG)
	private long modificationDate;

	@DatabaseField(columnName = "creation_date", dataType = DataType.LONG)
	private long creationDate;

	/**
	 * 标识是否已删除
	 */
	@DatabaseField(columnName = "is_delete", dataType = DataType.BOOLEAN)
	private boolean isDelete;

	public int getAdvertisingCount() {
		return advertisingCount;
	}

	public int getCoinBalance() {
		return coinBalance;
	}

	public int getCoinBuy() {
		return coinBuy;
	}

	public int getCoinFree() {
		return coinFree;
	}

	public long getCreationDate() {
		return creationDate;
	}

	public int getDelegatingUserCount() {
		return delegatingUserCount;
	}

	public long getId() {
		return id;
	}

	public long getLastSignTime() {
		return lastSignTime;
	}

	public int getLevel() {
		return level;
	}

	public int getLiveness() {
		return liveness;
	}

	public long getModificationDate() {
		return modificationDate;
	}

	public int getPoint() {
		return point;
	}

	public int getRentHouseCount() {
		return rentHouseCount;
	}

	public int getSaleHouseCount() {
		return saleHouseCount;
	}

	public int getTotalDelegatingUserCount() {
		return totalDelegatingUserCount;
	}

	public int getTotalRentHouseCount() {
		return totalRentHouseCount;
	}

	public int getTotalSaleHouseCount() {
		return totalSaleHouseCount;
	}

	public long getUsn() {
		return usn;
	}

	public boolean isDelete() {
		return isDelete;
	}

	public boolean isFirstLogin() {
		return isFirstLogin;
	}

	public boolean isOnline() {
		return isOnline;
	}

	public void setAdvertisingCount(int advertisingCount) {
		this.advertisingCount = advertisingCount;
	}

	public void setCoinBalance(int coinBalance) {
		this.coinBalance = coinBalance;
	}

	public void setCoinBuy(int coinBuy) {
		this.coinBuy = coinBuy;
	}

	public void setCoinFree(int coinFree) {
		this.coinFree = coinFree;
	}

	public void setCreationDate(long creationDate) {
		this.creationDate = creationDate;
	}

	public void setDelegatingUserCount(int delegatingUserCount) {
		this.delegatingUserCount = delegatingUserCount;
	}

	/**
	 * Changes only the in-memory field; the is_delete column changes once the object is passed to
	 * an ORMLite update.
	 */
	public void setDelete(boolean isDelete) {
		this.isDelete = isDelete;
	}

	public void setFirstLogin(boolean isFirstLogin) {
		this.isFirstLogin = isFirstLogin;
	}

	public void setId(long id) {
		this.id = id;
	}

	public void setLastSignTime(long lastSignTime) {
		this.lastSignTime = lastSignTime;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public void setLiveness(int liveness) {
		this.liveness = liveness;
	}

	public void setModificationDate(long modificationDate) {
		this.modificationDate = modificationDate;
	}

	public void setOnline(boolean isOnline) {
		this.isOnline = isOnline;
	}

	public void setPoint(int point) {
		this.point = point;
	}

	public void setRentHouseCount(int rentHouseCount) {
		this.rentHouseCount = rentHouseCount;
	}

	public void setSaleHouseCount(int saleHouseCount) {
		this.saleHouseCount = saleHouseCount;
	}

	public void setTotalDelegatingUserCount(int totalDelegatingUserCount) {
		this.totalDelegatingUserCount = totalDelegatingUserCount;
	}

	public void setTotalRentHouseCount(int totalRentHouseCount) {
		this.totalRentHouseCount = totalRentHouseCount;
	}

	public void setTotalSaleHouseCount(int totalSaleHouseCount) {
		this.totalSaleHouseCount = totalSaleHouseCount;
	}

	public void setUsn(long usn) {
		this.usn = usn;
	}

}
