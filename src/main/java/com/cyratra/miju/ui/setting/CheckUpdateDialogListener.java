/*
 * Handles the two buttons of an update dialog. Confirm only dismisses the dialog. Cancel dismisses
 * it and then passes the downloadLink from the activity's updateResult to openUrl, so updateResult
 * must be set before cancel is pressed.
 */
package com.cyratra.miju.ui.setting;

import com.cyratra.miju.ui.common.MessageDialog2;
import com.cyratra.miju.ui.common.MessageDialogCallback;

class CheckUpdateDialogListener  implements MessageDialogCallback{

	final CheckUpdateUI activity;
	
	CheckUpdateDialogListener(CheckUpdateUI checkUpdateUI, MessageDialog2 dialog)
	{
		activity = checkUpdateUI;
		this.dialog = dialog;
	}
	
	private final MessageDialog2 dialog;
	
	@Override
	public void onConfirm() {
		dialog.dismiss();
	}

	@Override
	public void onCancel() {
		dialog.dismiss();
		//打开Url
		final String downloadLink = activity.updateResult.downloadLink;
		activity.openUrl(downloadLink);
	}

}
