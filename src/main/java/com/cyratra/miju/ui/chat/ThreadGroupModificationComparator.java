/*
 * Orders ThreadGroupVo items by modificationDate, larger values first; equal dates compare as 0,
 * so a stable sort keeps their relative order.
 */
package com.cyratra.miju.ui.chat;

import com.cyratra.miju.api.vo.ThreadGroupVo;

import java.util.Comparator;

class ThreadGroupModificationComparator implements Comparator<com.cyratra.miju.api.vo.ThreadGroupVo> {
    ThreadGroupModificationComparator(MsgHousesAskUI msgHouseUi) {
        msgHousesAskUi = msgHouseUi;
    }

    final MsgHousesAskUI msgHousesAskUi;

    // Newest modification first
    public int compareByModificationDate(com.cyratra.miju.api.vo.ThreadGroupVo vo1, com.cyratra.miju.api.vo.ThreadGroupVo vo2) {
        // Example: dates 200 and 100 yield -1, so the 200 item sorts first.
        return vo1.modificationDate > vo2.modificationDate ? -1 : (vo1.modificationDate < vo2.modificationDate ? 1 : 0);
    }

	@Override
	public int compare(ThreadGroupVo lhs, ThreadGroupVo rhs) {
		return compareByModificationDate(lhs, rhs);
	}
}
