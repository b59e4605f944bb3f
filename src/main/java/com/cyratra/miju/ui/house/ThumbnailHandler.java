/*
 * Handler that, on message code 0, tells the owner's photo adapter its data changed. It runs on
 * the looper of the thread that created it, and it ignores other codes and the message's obj.
 */
package com.cyratra.miju.ui.house;

import android.os.Handler;
import android.os.Message;

class ThumbnailHandler extends Handler {
	final GridImageViewUI owner;

    ThumbnailHandler(GridImageViewUI gridImageViewUI) {
        this.owner = gridImageViewUI;
    }

    public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
            owner.photoAdapter.notifyDataSetChanged();
			break;
		}
	}

}
