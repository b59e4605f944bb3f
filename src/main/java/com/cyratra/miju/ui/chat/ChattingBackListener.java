/*
 * When this completion callback fires, it runs a new LoadThreadsTask, handing it this listener
 * and, through it, the held ChattingUI.
 */
package com.cyratra.miju.ui.chat;

import com.cyratra.miju.ui.base.CompletionCallback;

class ChattingBackListener implements CompletionCallback {

	final ChattingUI ui;
	
	ChattingBackListener(ChattingUI ui) {

		this.ui = ui;
	}

	@Override
	public void onComplete() {

		new LoadThreadsTask(this).execute();
	}

}
