/*
 * Formats millisecond timestamps and dates as short Chinese display text. formatTimestamp and
 * formatTimestampWithTime compare a timestamp with startOfToday. Times after local midnight go
 * through formatWithPeriod, which adds a time-of-day word, while earlier ones use the shared
 * static formats; timeAgo maps elapsed time into fixed buckets.
 */
package com.cyratra.miju.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public final class DateUtils {
	/**
	 * Shared by all callers: formatTimestamp uses dateFormat, formatWithPeriod uses timeFormat and
	 * formatTimestampWithTime uses dateTimeFormat.
	 */
	public static SimpleDateFormat dateFormat = new SimpleDateFormat("MM月dd日");

	public static SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm");

	public static SimpleDateFormat dateTimeFormat = new SimpleDateFormat("MM月dd日 HH:mm");

	public static String formatMillis(long millis, String pattern) {
		SimpleDateFormat formatter = new SimpleDateFormat(pattern);
		Date date = new Date();
		date.setTime(millis);
		return formatter.format(date);
	}

	public static String formatAuto(Long millis) {
		return formatTimestamp(millis);
	}

	public static String timeAgo(Date time) {
		if (time == null) {
			return "未知";
		}
		Date now = new Date();

		long disparity = now.getTime() - time.getTime();
		// Each bucket's label names its lower bound: 240000 ms, four minutes, falls in (180000,
		// 300000] and gets the three-minute label. A future time gives a negative disparity and
		// lands here.
		if (disparity <= 60000L) {
			return "刚刚";
		}
		if ((disparity > 60000L) && (disparity <= 180000L)) {
			return "1分钟前";
		}
		if ((disparity > 180000L) && (disparity <= 300000L)) {
			return "3分钟前";
		}
		if ((disparity > 300000L) && (disparity <= 1800000L)) {
			return "5分钟前";
		}
		if ((disparity > 1800000L) && (disparity <= 3600000L)) {
			return "30分钟前";
		}
		if ((disparity > 3600000L) && (disparity <= 7200000L)) {
			return "1小时前";
		}
		if ((disparity > 7200000L) && (disparity <= 18000000L)) {
			return "2小时前";
		}
		if ((disparity > 18000000L) && (disparity <= 43200000L)) {
			return "5小时前";
		}
		if ((disparity > 43200000L) && (disparity <= 86400000L)) {
			return "12小时前";
		}
		if ((disparity > 86400000L) && (disparity <= 172800000L)) {
			return "1天前";
		}
		if ((disparity > 172800000L) && (disparity <= 604800000L)) {
			return "2天前";
		}
		if ((disparity > 604800000L) && (disparity <= 2592000000L)) {
			return "1周前";
		}
		if (disparity > 2592000000L) {
			return "1个月前";
		}
		return "未知";
	}

	public static String formatDate(Date time, String pattern) {
		SimpleDateFormat df = new SimpleDateFormat(pattern);
		return df.format(time);
	}

	public static Date startOfToday() {
		Calendar todayStart = Calendar.getInstance();
		// Calendar fields 11 to 14 are HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND, so the result
		// is local midnight of the current day.
		todayStart.set(11, 0);
		todayStart.set(12, 0);
		todayStart.set(13, 0);
		todayStart.set(14, 0);

		return todayStart.getTime();
	}

	public static String formatTimestamp(Long timestamp) {
		// A null or zero timestamp counts as missing and formats as an empty string.
		if ((timestamp == null) || (timestamp.longValue() == 0L)) {
			return "";
		}
		Date checkpoint = startOfToday();
		Date date = new Date(timestamp.longValue());
		long ncp = checkpoint.getTime();
		long nd = date.getTime();
		String dateStr = "";
		// The comparison is strict, so a timestamp exactly at midnight takes the month-day branch.
		if (nd > ncp) {
			dateStr = formatWithPeriod(date);
		} else {
			dateStr = dateFormat.format(date);
		}
		return dateStr;
	}

	public static String formatWithPeriod(Date date) {
		// Uses the local time zone; for example 14:05 falls in [12, 15), and timeFormat's 12-hour
		// "hh" prints it as 02:05 after the period word.
		int hours = date.getHours();
		String period = "";
		if ((hours >= 0) && (hours < 7)) {
			period = "凌晨";
		} else if ((hours >= 7) && (hours < 9)) {
			period = "早上";
		} else if ((hours >= 9) && (hours < 12)) {
			period = "上午";
		} else if ((hours >= 12) && (hours < 15)) {
			period = "中午";
		} else if ((hours >= 15) && (hours < 18)) {
			period = "下午";
		} else if ((hours >= 18) && (hours < 22)) {
			period = "晚上";
		} else if ((hours >= 22) && (hours < 24)) {
			period = "深夜";
		}
		return period + timeFormat.format(date);
	}

	public static String formatTimestampWithTime(Long timestamp) {
		if ((timestamp == null) || (timestamp.longValue() == 0L)) {
			return "";
		}
		Date checkpoint = startOfToday();
		Date date = new Date(timestamp.longValue());
		long ncp = checkpoint.getTime();
		long nd = date.getTime();
		String dateStr = "";
		if (nd > ncp) {
			dateStr = formatWithPeriod(date);
		} else {
			// Older dates keep a 24-hour time here, unlike the date-only output of
			// formatTimestamp.
			dateStr = dateTimeFormat.format(date);
		}
		return dateStr;
	}
}
