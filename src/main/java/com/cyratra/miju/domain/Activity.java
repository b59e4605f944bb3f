/*
 * Maps one row of the activity table, linking a user, the last message and a broker house-sending
 * record, with a type code, summary text, related-user id, related data and sync fields.
 */
package com.cyratra.miju.domain;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 动态
 *
 */
@DatabaseTable(tableName = "activity")
public class Activity extends BaseDomain {
	private static final long serialVersionUID = 1L;
	
	/**
	 * Same string as the column name of type, so it can be used when filtering activities by type.
	 */
	public static final String TYPE2 = "type";
		
	@DatabaseField(canBeNull = false, id = true, columnName = "_id", unique = true, dataType=DataType.LONG)
	public long id;
	
	/**
	 * Foreign without auto-refresh: after a query only the User's id is set, and its other fields
	 * stay at defaults until refreshed through its DAO, as with lastMessage and brHouseSending.
	 */
	@DatabaseField(columnName = "user_id", foreign = true)
	public User user;//动态列表的用户
	
	@DatabaseField(columnName = "last_message_id", foreign = true)
	public Message lastMessage;//动态内容
	
	@DatabaseField(columnName = "summary", dataType=DataType.STRING)
	public String summary;//简介，非主要动态类型可除外生成
	
	@DatabaseField(columnName = "type", dataType=DataType.INTEGER)
	public int type;//动态类型
	
	@DatabaseField(columnName = "rel_user_id", dataType=DataType.LONG)
	public long relUserId;//动态之相关用户
	
	@DatabaseField(columnName = "is_delete", dataType=DataType.BOOLEAN)
	public boolean isDelete;
	
	@DatabaseField(columnName = "modification_date", dataType=DataType.LONG)
	public long modificationDate;
	
	@DatabaseField(columnName = "creation_date", dataType=DataType.LONG)
	public long creationDate;
	
	@DatabaseField(columnName = "usn", dataType=DataType.LONG)
	public long usn;
	
	@DatabaseField(columnName = "br_house_sending_id", foreign = true)
	public BrokerHousesending brHouseSending;//关联的 房源或者 租赁信息
	
	@DatabaseField(columnName = "rel_data", dataType=DataType.STRING)
	public String relData;//动态之相关用户姓名、房源名称等信息
	
}
