/*
 * Value object holding one user's statistics: points, activity, level, delegation and listing
 * counts, coin amounts, timestamps and status flags. Each field has a plain getter and setter that
 * store and return the value as given, with no checks or derived values. The three activity
 * constants rank levels numerically, with higher meaning more active.
 */
package com.cyratra.miju.api.vo;

public class UserStatistics extends BaseVo
{

	/**
	 * Fixed at 1 so serialized instances stay readable while it is unchanged; changing it makes
	 * previously serialized forms fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * Higher numbers mean more activity: HIGH is 5, MIDDLE 4, LOW 3.
	 */
	public static final int CUSTOMER_ACTIVITY_HIGH = 5;
	public static final int CUSTOMER_ACTIVITY_MIDDLE = 4;
	public static final int CUSTOMER_ACTIVITY_LOW = 3;
	
    /**
     * Record id, kept separate from usn, which holds the user id.
     */
    private long id;
    private long usn;// 用户ID
    private int point;// 米点
    private int liveness;// 活跃度
    private int level;// 等级
    private int delegatingUserCount;//委托租房用户数
    /**
     * By its meaning this should be at least delegatingUserCount, but the setters do not enforce
     * that.
     */
    private int totalDelegatingUserCount;//总委托租房用户数，包括成功的
    /**
     * Stored as a long; no unit or time zone is fixed by this class.
     */
    private long lastSignTime;//上次签到时间
    private int coinBuy;//已充值总金额（人民币）
    private int coinFree;//已获赠的总金额（人民币）
    /**
     * The balance is stored on its own and is not computed from coinBuy and coinFree.
     */
    private int coinBalance;//余额（人民币）
    private int advertisingCount;//我的广告下授权该楼盘总数
    private int saleHouseCount;//在售房源数
    private int rentHouseCount;//在租房源数
    private int totalSaleHouseCount;//总在售房源数
    private int totalRentHouseCount;//总在租房源数
    /**
     * Both dates are raw long values with no unit enforced here.
     */
    private long creationDate;
    private long modificationDate;
    /**
     * Following JavaBeans naming, these flags are exposed as the properties "delete", "online" and
     * "firstLogin", not with the "is" prefix.
     */
    private boolean isDelete;
	private boolean isOnline;
	private boolean isFirstLogin;
	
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
	

	/**
	 * Bean tools read this as property "delete", paired with setDelete.
	 */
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
	 * The parameter keeps the field's name, so this.isDelete is needed to reach the field.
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
