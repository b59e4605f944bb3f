/*
 * Pairs a User with a UserStatistics object, both public and possibly null.
 */
package com.cyratra.miju.api.vo;

public class ClientInfo extends BaseVo {

	private static final long serialVersionUID = 1L;

	public User user;
	public UserStatistics userStatistics;

}
