/*
 * Maps a message row between a user and a related user within a thread, holding subject, body,
 * type, direction, media type and read, system and delete flags. Only annotated fields are stored.
 * threadId, relUserId, client and msgStateType live in memory only, and msgStateType starts as
 * HAS_SENDED on every object, whether built in code or read back. The string constants repeat
 * column names for use in queries.
 */
package com.cyratra.miju.domain;

import com.cyratra.miju.enums.SendStatus;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable(tableName = "message")
public class Message extends BaseDomain {

    private static final long serialVersionUID = 1L;

    @DatabaseField(columnName = "_id", unique = true, canBeNull = false, dataType = DataType.LONG, id = true)
    public long id;

    public static final String THREAD_ID = "thread_id";

    /**
     * Only the thread's id is stored, and no auto refresh is set, so a message read back carries a
     * Thread object holding just that id.
     */
    @DatabaseField(columnName = "thread_id", foreign = true)
    public Thread thread;

    public long threadId;

    /**
     * With foreignAutoRefresh, reading a message also fetches this user and relUser from the
     * database.
     */
    @DatabaseField(columnName = "user_id", foreign = true,foreignAutoRefresh=true)
    public User user;

    public static final String USER_ID = "user_id";

    @DatabaseField(columnName = "rel_user_id", foreign = true,foreignAutoRefresh=true)
    public User relUser;

    public long relUserId;
    
    public static final String REL_USER_ID="rel_user_id";

    public BrokerClient client;

    @DatabaseField(columnName = "type", dataType = DataType.INTEGER)
    public int type;

    @DatabaseField(columnName = "subject", dataType = DataType.STRING)
    public String subject;

    @DatabaseField(columnName = "body", dataType = DataType.STRING)
    public String body;

    @DatabaseField(columnName = "direction", dataType = DataType.INTEGER)
    public int direction;

    @DatabaseField(columnName = "modification_date", dataType = DataType.LONG)
    public long modificationDate;

    @DatabaseField(columnName = "usn", dataType = DataType.LONG)
    public long usn;

    // 消息发送状态：消息自定义类型,用于界面
    public SendStatus msgStateType = SendStatus.HAS_SENDED;

    /**
     * Stored as text; the nested RelData holds an objectType and objectId pair as a Serializable
     * value.
     */
    @DatabaseField(columnName = "rel_data", dataType = DataType.STRING)
    public String relData;

    @DatabaseField(columnName = "media_type", dataType = DataType.INTEGER)
    public int mediaType;

    @DatabaseField(columnName = "is_system", dataType = DataType.BOOLEAN)
    public boolean isSystem;

    @DatabaseField(columnName = "is_read", dataType = DataType.BOOLEAN)
    public boolean isRead;

    @DatabaseField(columnName = "is_delete", dataType = DataType.BOOLEAN)
    public boolean isDelete;

    public static final String CREATION_DATE = "creation_date";

    @DatabaseField(columnName = "creation_date", dataType = DataType.LONG)
    public long creationDate;

    public static class RelData implements Serializable {
        private static final long serialVersionUID = 1L;

        public int objectType;

        public long objectId;
    }
}
