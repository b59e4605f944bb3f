package com.cyratra.miju.api.vo;

/**
 * A user as the server sends it inside BrokerVo.
 */
public class UserVo extends BaseVo {
	private static final long serialVersionUID = 1L;
	public long id;
	public String name;
	public String phone;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	/**
	 * There is no getName; name is read directly or through toString.
	 */
	public void setName(String name) {
		this.name = name;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	/**
	 * Returns only the name, as the broker list shows it.
	 */
	@Override
	public String toString() {
		return this.name;
	}
}
