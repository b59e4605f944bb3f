/*
 * Plain bean holding counts for one year and month; it has no ORMLite annotations and does not
 * extend BaseDomain, so it maps to no table and is not Serializable.
 */
package com.cyratra.miju.domain;

/**
 * 每个月的业绩
 *
 */
public class BrBusinessStatis {
	public long id;
	/**
	 * Year and month are stored as given, with no range check here, so the caller decides whether
	 * month counts from 0 or from 1.
	 */
	public int year;
	public int month;
	public int vcoinCount;
	public int leaseeCount;// 客租量
	public int ownerCount;
	public int rentCount;
	public int newClient;// 新增
	public int buyerCount;

	public int getBuyerCount() {
		return buyerCount;
	}

	public long getId() {
		return id;
	}

	public int getLeaseeCount() {
		return leaseeCount;
	}

	public int getMonth() {
		return month;
	}

	public int getNewClient() {
		return newClient;
	}

	public int getOwnerCount() {
		return ownerCount;
	}

	public int getRentCount() {
		return rentCount;
	}

	public int getVcoinCount() {
		return vcoinCount;
	}

	public int getYear() {
		return year;
	}

	public void setBuyerCount(int buyerCount) {
		this.buyerCount = buyerCount;
	}

	public void setId(long id) {
		this.id = id;
	}

	public void setLeaseeCount(int leaseeCount) {
		this.leaseeCount = leaseeCount;
	}

	public void setMonth(int month) {
		this.month = month;
	}

	public void setNewClient(int newClient) {
		this.newClient = newClient;
	}

	public void setOwnerCount(int ownerCount) {
		this.ownerCount = ownerCount;
	}

	public void setRentCount(int rentCount) {
		this.rentCount = rentCount;
	}

	public void setVcoinCount(int vcoinCount) {
		this.vcoinCount = vcoinCount;
	}

	public void setYear(int year) {
		this.year = year;
	}

}
