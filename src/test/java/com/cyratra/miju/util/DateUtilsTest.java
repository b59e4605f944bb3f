package com.cyratra.miju.util;

import static org.junit.Assert.assertEquals;

import java.util.Date;

import org.junit.Test;

public class DateUtilsTest {

    /** Ages are rounded down to the lower label. */
    @Test
    public void timeAgoUsesTheLowerBucket() {
        long now = System.currentTimeMillis();
        // Thirty seconds shows the "just now" label.
        assertEquals("刚刚", DateUtils.timeAgo(new Date(now - 30000L)));
        // Four minutes falls to the 3-minute label.
        assertEquals("3分钟前", DateUtils.timeAgo(new Date(now - 4 * 60000L)));
        // Thirty-six hours falls to one day.
        assertEquals("1天前", DateUtils.timeAgo(new Date(now - 36 * 3600000L)));
        assertEquals("未知", DateUtils.timeAgo(null));
    }

    /** No timestamp shows nothing; an earlier day shows month and day. */
    @Test
    public void formatsTimestamps() {
        // A timestamp of 0 counts as no timestamp.
        assertEquals("", DateUtils.formatTimestamp(0L));
        // The month argument counts from 1, as the expected "02" shows.
        Date day = DateHelper.buildDate(2014, 2, 24);
        assertEquals("02月24日", DateUtils.formatTimestamp(day.getTime()));
        assertEquals("2014-02-24", DateUtils.formatMillis(day.getTime(), "yyyy-MM-dd"));
    }
}
