/*
 * Delete button of the long-press dialog: it looks up the row at the stored position and removes
 * its threads. Types 301, 208, 209, 302 and 207 remove every thread returned for that group type,
 * and types 5 and 1 remove the single thread. Any other type removes nothing. Either way the list
 * is reloaded through loadThreadGroups, which dispatches to the subclass override.
 */
package com.cyratra.miju.ui.client2;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

import com.cyratra.miju.api.vo.ThreadGroupVo;
import com.cyratra.miju.domain.Thread;

import java.util.List;

class DeleteConfirmListener2 implements OnClickListener {

	final ThreadLongClickListener listener;

	private final int position;

	DeleteConfirmListener2(ThreadLongClickListener listener, int position) {
		this.listener = listener;
		this.position = position;
	}

	public void onClick(DialogInterface dialog, int which) {

		ThreadGroupVo item = listener.fragment.adapter.getItem(position);
		switch (item.type) {
		// delete all threads of the group
		case 301:
		case 208:
		case 209:
		case 302:
		case 207:
			List<ThreadGroupVo> groupThreads = listener.fragment.threadRepository
					.getGroupedThreads(item.type);
			for (ThreadGroupVo vo : groupThreads) {
				Thread thread = listener.fragment.threadRepository
						.getThread(vo.id);
				listener.fragment.threadRepository.removeThread(thread);
			}
			break;
		case 5:
		case 1:
			Thread thread = listener.fragment.threadRepository
					.getThread(item.id);
			listener.fragment.threadRepository.removeThread(thread);
			break;
		}

		listener.fragment.loadThreadGroups();
	}
}
