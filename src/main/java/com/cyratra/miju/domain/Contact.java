/*
 * Stores a contact with a name and phone for one user in the contact table. The row also holds
 * register, follow and delete flags, timestamps and a usn.
 */
package com.cyratra.miju.domain;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 联系人
 * 
 */
@DatabaseTable(tableName = "contact")
public class Contact extends BaseDomain {
	private static final long serialVersionUID = 1L;
	@DatabaseField(canBeNull = false, columnName = "_id", id = true, unique = true, dataType = DataType.LONG)
	public long id;

	@DatabaseField(columnName = "name", dataType = DataType.STRING)
	public String name;

	/**
	 * Auto-refresh loads the owning User row whenever a contact is read.
	 */
	@DatabaseField(columnName = "user_id", foreign = true, foreignAutoRefresh = true)
	public User user;

	@DatabaseField(columnName = "phone", dataType = DataType.STRING)
	public String phone;

	@DatabaseField(columnName = "usn", dataType = DataType.LONG)
	public long usn;

	@DatabaseField(columnName = "creation_date", dataType = DataType.LONG)
	public long creationDate;

	@DatabaseField(columnName = "modification_date", dataType = DataType.LONG)
	public long modificationDate;

	@DatabaseField(columnName = "is_register", dataType = DataType.BOOLEAN)
	public boolean isRegister;

	@DatabaseField(columnName = "is_follow", dataType = DataType.BOOLEAN)
	public boolean isFollow;

	@DatabaseField(columnName = "is_delete", dataType = DataType.BOOLEAN)
	public boolean isDelete;

	public long userId;
}
