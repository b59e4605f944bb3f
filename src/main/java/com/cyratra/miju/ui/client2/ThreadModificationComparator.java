package com.cyratra.miju.ui.client2;

import com.cyratra.miju.api.vo.ThreadGroupVo;

import java.util.Comparator;

/**
 * Orders thread groups newest first by modificationDate.
 */
class ThreadModificationComparator implements Comparator {

	final MsgBaseFragment fragment;	

	ThreadModificationComparator(MsgBaseFragment fragment ) {
		this.fragment = fragment;
	}

	public int compareModificationDate(ThreadGroupVo threadItem1,
			ThreadGroupVo threadItem2) {

		// Returns 1 when the first item is older, so the larger date sorts first; equal dates
		// compare as 0.
		return threadItem1.modificationDate < threadItem2.modificationDate ? 1
				: (threadItem1.modificationDate == threadItem2.modificationDate ? 0 : -1);
	}

	public int compare(Object o1, Object o2) {
		return this.compareModificationDate((ThreadGroupVo) o1,
				(ThreadGroupVo) o2);
	}

}
