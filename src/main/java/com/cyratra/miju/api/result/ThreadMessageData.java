/*
 * Thread list with boxed maxDate and minDate bounds that stay null when unset.
 */
package com.cyratra.miju.api.result;

import java.util.List;

public class ThreadMessageData {

	public List<com.cyratra.miju.domain.Thread> threadList;
	 public Long maxDate;
	 public Long minDate;
	 public int totalCount;
}
