package com.cyratra.miju.domain;

import com.j256.ormlite.table.DatabaseTable;

/** 消息体里的消息数量统计 */
@DatabaseTable(tableName = "message_statistics")
public class ThreadStatistics extends MessageStatistics {

}
