/*
 * Page of Weibo statuses with int previous and next cursors and a total count; it does not extend
 * BaseResult.
 */
package com.cyratra.miju.api.result;

import java.util.List;

public class WeiBoStatusesResult {

	public List<Status> statuses;
	public int previous_cursor;
	public int next_cursor;
	public boolean hasvisible;
	public int total_number;
}
