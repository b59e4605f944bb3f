/*
 * Records one tracked event as an event name plus start, end and interval times, in a row whose id
 * the database generates. There is no @DatabaseTable annotation, so ORMLite derives the table name
 * from the class name. The event and all three times are marked canBeNull=false, so those columns
 * are NOT NULL. intervalTime is stored as given, not computed from the other two times.
 */
package com.cyratra.miju.domain;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;

/**
 * 数据指标
 * 
 */
public class DataTrack extends BaseDomain {
	private static final long serialVersionUID = 1L;
	
	/**
	 * A boxed Integer with generatedId stays null until the database assigns a value on insert.
	 */
	@DatabaseField(columnName = "_id", generatedId = true, dataType = DataType.INTEGER_OBJ)
	public Integer id;
	
	/**
	 * 操作事件
	 */
	@DatabaseField(columnName = "event", canBeNull = false, dataType = DataType.STRING)
	public String event;
	
	/**
	 * 开始时间
	 */
	@DatabaseField(columnName = "start_time", canBeNull = false, dataType = DataType.LONG_OBJ)
	public Long startTime;
	
	/**
	 * 结束时间
	 */
	@DatabaseField(columnName = "end_time", canBeNull = false, dataType = DataType.LONG_OBJ)
	public Long endTime;
	
	/**
	 * 间隔时间
	 */
	@DatabaseField(columnName = "interval_time", canBeNull = false, dataType = DataType.LONG_OBJ)
	public Long intervalTime;
	
}
