package com.cyratra.miju.util;

import java.util.Calendar;
import java.util.Date;

/**
 * Builds dates from their parts.
 */
public final class DateHelper {

	/**
	 * Midnight local time of the given day; month counts from 1, so (2014, 2, 24) is 24 February
	 * 2014.
	 */
	public static Date buildDate(int year, int month, int day) {
		Calendar calendar = Calendar.getInstance();
		// Clears the current time fields, so the result falls at midnight rather than now.
		calendar.clear();
		// Calendar months start at 0.
		calendar.set(year, month - 1, day);
		return calendar.getTime();
	}
}
