/*
 * Keeps one user's message counts for one thread in message_statistics, covering sent, unread and
 * received totals, plus dates, a soft-delete flag, an integer dirty marker and an usn counter.
 */
package com.cyratra.miju.domain;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "message_statistics")
public class MessageStatistics extends BaseDomain {

	private static final long serialVersionUID = 1L;

	/**
	 * Supplied by the caller rather than generated.
	 */
	@DatabaseField(columnName = "_id", unique = true, canBeNull = false, dataType = DataType.LONG, id = true)
	public long id;

	/**
	 * Matches the thread_id column of the thread field below, for use in queries.
	 */
	public static final String THREAD_ID = "thread_id";
	// 统计对象
	@DatabaseField(columnName = "thread_id", foreign = true)
	public Thread thread;
	
	/**
	 * Not persisted; the stored link is the thread's id in thread_id.
	 */
	public long threadId;

	// 当前用户
	@DatabaseField(columnName = "user_id", foreign = true)
	public User user;

	// 当前统计的发送数量
	@DatabaseField(columnName = "sent_count", dataType = DataType.INTEGER)
	public int sentCount;

	// 未读数量
	@DatabaseField(columnName = "unread_count", dataType = DataType.INTEGER)
	public int unreadCount;

	// 收件数量
	@DatabaseField(columnName = "receipt_count", dataType = DataType.INTEGER)
	public int receiptCount;


	@DatabaseField(columnName = "modification_date", dataType = DataType.LONG)
	public long modificationDate;

	@DatabaseField(columnName = "creation_date", dataType = DataType.LONG)
	public long creationDate;

	@DatabaseField(columnName = "is_delete", dataType = DataType.BOOLEAN)
	public boolean isDelete;

	/**
	 * Stored as an integer, unlike the boolean isDelete.
	 */
	@DatabaseField(columnName = "is_dirty", dataType = DataType.INTEGER)
	public int isDirty;

	@DatabaseField(columnName = "usn", dataType = DataType.LONG)
	public long usn;
}
