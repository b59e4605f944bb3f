/*
 * Ties one user to a user statistics row in the client_info table. The id is generated by the
 * database, and both links auto-refresh on load.
 */
package com.cyratra.miju.domain;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 经纪人信息
 * 
 */
@DatabaseTable(tableName = "client_info")
public class ClientInfo extends BaseDomain {

	private static final long serialVersionUID = 1L;

	@DatabaseField(columnName = "_id", generatedId = true)
	public int id;

	/**
	 * unique=true allows at most one client_info row per user id.
	 */
	@DatabaseField(columnName = "user_id", foreign = true, foreignAutoRefresh = true, unique = true)
	public User user;

	@DatabaseField(columnName = "user_statistics_id", foreign = true, foreignAutoRefresh = true)
	public UserStatistics userStatistics;
}
