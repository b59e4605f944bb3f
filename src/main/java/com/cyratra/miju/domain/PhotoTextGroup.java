/*
 * Groups pictures with a description, type and object id for a user, house and account in
 * photo_text_group. The pics collection is filled eagerly from Pic rows whose photo_text_group_id
 * holds this group's id, so each read also loads its pictures. userId, photos and photoTypes are
 * kept in memory only.
 */
package com.cyratra.miju.domain;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Collection;

@DatabaseTable(tableName = "photo_text_group")
public class PhotoTextGroup extends BaseDomain {

    private static final long serialVersionUID = 1L;

    /**
     * The caller supplies this id, and Pic rows point at it, so it must be set before pictures are
     * linked.
     */
    @DatabaseField(columnName = "_id", canBeNull = false, dataType = DataType.LONG, id = true)
    public long id;
    
    /**
     * 图片类型
     */
    @DatabaseField(columnName = "type", dataType = DataType.INTEGER)
    public int type;
    
    @DatabaseField(columnName = "object_id", dataType = DataType.LONG)
    public long objectId;
    
    /**
     * Only the user's id is stored; the User is not refreshed on read.
     */
    @DatabaseField(columnName = "user_id", foreign = true)
    public User user;
    
    public long userId;
    
    @DatabaseField(columnName = "house_id", foreign = true)
    public House house;
    
    @DatabaseField(columnName = "description", dataType = DataType.STRING)
    public String description;

    @DatabaseField(columnName = "creation_date", dataType = DataType.LONG)
    public long creationDate;

    @DatabaseField(columnName = "modification_date", dataType = DataType.LONG)
    public long modificationDate;

    @DatabaseField(columnName = "is_dirty", dataType = DataType.INTEGER)
    public int isDirty;
    
    @DatabaseField(columnName = "account_id", foreign = true)
    public Account account;
    
    public String photos;
    
    @ForeignCollectionField(eager = true)
    public Collection<Pic> pics;
    
    public String photoTypes;

}
