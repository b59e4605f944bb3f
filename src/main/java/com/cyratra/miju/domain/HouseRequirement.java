/*
 * Maps a house_requirement row tying a house to a user, with creation, open, edit and modification
 * times, a soft-delete flag, an usn counter and an apply count. The unannotated fields at the end
 * hold values in memory only.
 */
package com.cyratra.miju.domain;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "house_requirement")
public class HouseRequirement extends BaseDomain {

	private static final long serialVersionUID = 1L;

	/**
	 * The caller supplies this id, since it is not generated, and it must be unique.
	 */
	@DatabaseField(columnName = "_id", unique = true, canBeNull = false, dataType = DataType.LONG, id = true)
	public long id;

	/**
	 * Only the house's id is stored in house_info_id; foreignAutoRefresh loads the rest of the
	 * House when a requirement is read.
	 */
	@DatabaseField(columnName = "house_info_id", foreign = true,foreignAutoRefresh=true)
	public House houseInfo;
    
    /**
     * Not persisted, and not filled from houseInfo by anything shown.
     */
    public long houseId;
    
	@DatabaseField(columnName = "user_id", dataType = DataType.LONG)
	public long userId;

	@DatabaseField(columnName = "modification_date", dataType = DataType.LONG)
	public long modificationDate;

	@DatabaseField(columnName = "is_delete", dataType = DataType.BOOLEAN)
	public boolean isDelete;

	@DatabaseField(columnName = "usn", dataType = DataType.LONG)
	public long usn;

	@DatabaseField(columnName = "creation_date", dataType = DataType.LONG)
	public long creationDate;

	@DatabaseField(columnName = "open_date", dataType = DataType.LONG)
	public long openDate;

	@DatabaseField(columnName = "last_edit_date", dataType = DataType.LONG)
	public long lastEditDate;

	@DatabaseField(columnName = "delegate_apply_count", dataType = DataType.INTEGER)
	public int delegateApplyCount;

    public boolean clientDelete;
    
    public boolean isReceived;

	public BrokerClient client;
}
