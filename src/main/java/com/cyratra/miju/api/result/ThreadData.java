/*
 * Carries a thread list, a single thread and an int totalCount, all public.
 */
package com.cyratra.miju.api.result;

import java.util.List;

public class ThreadData {

	public List<com.cyratra.miju.domain.Thread> threadList;
	public com.cyratra.miju.domain.Thread thread;
	public int totalCount;
}
