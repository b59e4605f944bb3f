/*
 * Maps a phone number to a user in phone, with a required modification date, and offers constants
 * naming the columns for queries.
 */
package com.cyratra.miju.domain;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "phone")
public class Phone extends BaseDomain {

    private static final long serialVersionUID = 1L;

    /**
     * Assigned by the database on insert.
     */
    @DatabaseField(columnName = "_id", generatedId = true)
    public int id;

    /**
     * Because of unique, inserting a number that is already stored fails, and the number may not
     * be null.
     */
    @DatabaseField(columnName = "phonenum", canBeNull = false, dataType = DataType.STRING, unique = true)
    public String phonenum;

    public static final String PHONENUM = "phonenum";
    @DatabaseField(columnName = "user_id", foreign = true)
    public User user;

    public static final String USER_ID = "user_id";

    @DatabaseField(columnName = "modification_date", canBeNull = false, dataType = DataType.LONG)
    public long modificationDate;

    public static final String MODIFICATION_DATE = "modification_date";

}
