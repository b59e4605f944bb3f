/*
 * Cancel button of the delete dialog: it only cancels the dialog and deletes nothing.
 */
package com.cyratra.miju.ui.client2;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

class DeleteCancelListener2 implements OnClickListener {

	final ThreadLongClickListener listener;	

	DeleteCancelListener2(ThreadLongClickListener listener) {
		this.listener = listener;
	}

	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}

}
