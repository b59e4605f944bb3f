/*
 * Bottom-anchored, full-width dialog with a confirm button and a cancel button. Each button gets
 * its own listener object that holds this dialog, reads its listener field at click time and
 * reports the tap to it.
 */
package com.cyratra.miju.ui.common;

import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.Button;

import com.cyratra.miju.R;

public class ConfirmCancelDialog extends BaseDialog {

	/**
	 * Package-private so the listener classes can read it; while it is null, taps on either button
	 * do nothing.
	 */
	ConfirmCancelCallback listener;

	private Button confirmButton;

	private Button cancelButton;

	public ConfirmCancelDialog(Context context) {
		super(context, R.style.CustomDialog);

		setContentView(R.layout.dialog_confirm_cancel);

		confirmButton = (Button) findViewById(R.id.btn_confirm);
		cancelButton = (Button) findViewById(R.id.btn_cancel);

		// show at the bottom, full width
		Window window = getWindow();
		window.setGravity(Gravity.BOTTOM);
		LayoutParams wl = window.getAttributes();
		wl.height = LayoutParams.WRAP_CONTENT;
		wl.width = LayoutParams.MATCH_PARENT;
		window.setAttributes(wl);

		confirmButton.setOnClickListener(new ConfirmCancelDialogConfirmListener(this));
		cancelButton.setOnClickListener(new ConfirmCancelDialogCancelListener(this));
	}

	/**
	 * Can be called before or after the dialog is shown, because the listeners look the field up
	 * on every click.
	 */
	public void setListener(ConfirmCancelCallback listener) {
		this.listener = listener;
	}

}
