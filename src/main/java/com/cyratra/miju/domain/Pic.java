/*
 * Maps one picture in pic. Each picture belongs to a required PhotoTextGroup and carries a guid,
 * title, file name, volume, two type codes (types and type), an attach id and type, dates, a
 * deleted flag, a default-for-type flag, an integer dirty marker and an owner user id.
 */
package com.cyratra.miju.domain;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "pic")
public class Pic extends BaseDomain {

    private static final long serialVersionUID = 1L;

    /**
     * Set by the caller; it must be unique and non-null.
     */
    @DatabaseField(columnName = "_id", unique = true, canBeNull = false, dataType = DataType.LONG, id = true)
    public long id;

    // photo_text_group表的外键
    @DatabaseField(columnName = "photo_text_group_id", foreign = true, canBeNull = false)
    public PhotoTextGroup photoTextGroup;
    // 关联id
    @DatabaseField(columnName = "attach_id", dataType = DataType.LONG)
    public long attachId;
    // 关联类型
    @DatabaseField(columnName = "attach_type", dataType = DataType.INTEGER)
    public int attachType;

    // 照片类型
    @DatabaseField(columnName = "types", dataType = DataType.INTEGER)
    public int types;

    // 文件在服务器上保存的名称
    @DatabaseField(canBeNull = false, columnName = "guid", dataType = DataType.STRING)
    public String guid;

    @DatabaseField(columnName = "title", dataType = DataType.STRING)
    public String title;

    @DatabaseField(columnName = "volume", dataType = DataType.INTEGER)
    public int volume;

    @DatabaseField(columnName = "file_name", dataType = DataType.STRING)
    public String fileName;

    @DatabaseField(columnName = "creation_date", dataType = DataType.LONG)
    public long creationDate;

    @DatabaseField(columnName = "modification_date", dataType = DataType.LONG)
    public long modificationDate;

    /**
     * The column is named is_deleted, unlike the is_delete columns of the other tables, so queries
     * must use this spelling.
     */
    @DatabaseField(columnName = "is_deleted", dataType = DataType.BOOLEAN)
    public boolean isDeleted;

    /**
     * This column is separate from the types column above; both are plain integers.
     */
    @DatabaseField(columnName = "type", dataType = DataType.INTEGER)
    public int type;

    /**
     * 是默认房源图片类型
     */
    @DatabaseField(columnName = "is_type_default", dataType = DataType.BOOLEAN)
    public boolean isTypeDefault;

    @DatabaseField(columnName = "is_dirty", dataType = DataType.INTEGER)
    public int isDirty;
    
    /**
     * A plain long rather than a foreign User, so reading a picture loads no user row.
     */
    @DatabaseField(columnName = "user_id", dataType = DataType.LONG)
    public long userId;
    
}
