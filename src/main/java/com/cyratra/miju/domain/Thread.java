/*
 * Maps a message thread between users to the thread table, linking its owner, the other user, its
 * last message and its statistics row through ORMLite foreign keys. Each foreign field is
 * auto-refreshed, so loading one Thread issues extra queries for those rows. The matching id longs
 * and waitLoading have no annotation and live only in memory. Within this package the simple name
 * Thread refers to this class, not to java.lang.Thread.
 */
package com.cyratra.miju.domain;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 消息主体表
 * 
 */
@DatabaseTable(tableName = "thread")
public class Thread extends BaseDomain {

	private static final long serialVersionUID = 1L;
	public static final String USER_ID = "user_id";
	public static final String IS_TOP = "is_top";
	public static final String IS_DELETE = "is_delete";
	public static final String MODIFICATION_DATE = "modification_date";
	public static final String TOP_DATE = "top_date";

	/**
	 * ORMLite builds instances through a no-argument constructor; keep it if other constructors
	 * are added.
	 */
	public Thread() {
	}

	@DatabaseField(canBeNull = false, unique = true, id = true, dataType = DataType.LONG, columnName = "_id")
	public long id;
	@DatabaseField(columnName = "usn", dataType = DataType.LONG)
	public long usn;
	/**
	 * ORMLite declares this column NOT NULL when it creates the table, so saving a Thread whose
	 * user is null fails.
	 */
	@DatabaseField(columnName = "user_id", canBeNull = false, foreign = true, foreignAutoRefresh = true)
	public User user;
	@DatabaseField(columnName = "rel_user_id", foreign = true, foreignAutoRefresh = true)
	public User relUser;
	public long relUserId;
	@DatabaseField(columnName = "object_id", dataType = DataType.LONG)
	public long objectId;// 接收人id
	@DatabaseField(columnName = "object_type", dataType = DataType.INTEGER)
	public int objectType;// 接收人类型
	@DatabaseField(columnName = "readonly", dataType = DataType.BOOLEAN)
	public boolean readonly;// 只读不可回复消息
	@DatabaseField(columnName = "is_advisory", dataType = DataType.BOOLEAN)
	public boolean isAdvisory;
	@DatabaseField(columnName = "last_message_id", foreignAutoRefresh = true, foreign = true)
	public Message lastMessage;// 最后一条消息
	public long lastMessageId;
	@DatabaseField(columnName = "last_message_date", dataType = DataType.LONG)
	public long lastMessageDate;// 最后一条消息时间
	@DatabaseField(columnName = "is_empty", dataType = DataType.BOOLEAN)
	public boolean isEmpty;// 空消息体
	@DatabaseField(columnName = "is_delete", dataType = DataType.BOOLEAN)
	public boolean isDelete;// 已删消息体
	@DatabaseField(columnName = "creation_date", dataType = DataType.LONG)
	public long creationDate;
	@DatabaseField(columnName = "modification_date", dataType = DataType.LONG)
	public long modificationDate;
	@DatabaseField(columnName = "top_date", dataType = DataType.LONG)
	public long topDate;// 置顶时间
	@DatabaseField(columnName = "is_top", dataType = DataType.BOOLEAN)
	public boolean isTop;// 是否置顶
	@DatabaseField(columnName = "message_statistics_id", foreign = true, foreignAutoRefresh = true)
	public ThreadStatistics threadStatistics;
	public long threadStatisticsId;

	/**
	 * Starts false on every new or loaded instance, since ORMLite never writes it.
	 */
	public boolean waitLoading = false;
}
