package com.cyratra.miju.api.vo;

import com.cyratra.miju.domain.ThreadStatistics;
import com.j256.ormlite.field.DatabaseField;

/**
 * One row of the grouped thread list, filled by MessageDao from raw SQL.
 */
public class ThreadGroupVo extends BaseVo {
	private static final long serialVersionUID = 1L;
	/** Mapped so that MessageDao can get a DAO for raw queries; there is no table. */
	@DatabaseField(id = true, columnName = "_id")
	public long id;
	/**
	 * Only id carries a DatabaseField; the other columns have none.
	 */
	public int type;
	public long relUserId;
	public String body;
	public long modificationDate;
	public int mediaType;
	public long objectId;
	public ThreadStatistics threadStatistics;
}
