/*
 * Bottom-anchored, full-width dialog with yes and no buttons. The two listener classes read this
 * dialog's callback on every click and do nothing while it is null.
 */
package com.cyratra.miju.ui.common;

import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.Button;

import com.cyratra.miju.R;

public class YesNoDialog extends BaseDialog {

	/**
	 * Package-private for the listener classes; it is set through setListener.
	 */
	YesNoCallback listener;

	private Button yesButton;

	private Button noButton;

	public YesNoDialog(Context context) {
		super(context, R.style.CustomDialog);

		setContentView(R.layout.dialog_yes_no);

		yesButton = (Button) findViewById(R.id.btn_positive);
		noButton = (Button) findViewById(R.id.btn_negative);

		// show at the bottom, full width
		Window window = getWindow();
		window.setGravity(Gravity.BOTTOM);
		LayoutParams wl = window.getAttributes();
		wl.height = LayoutParams.WRAP_CONTENT;
		wl.width = LayoutParams.MATCH_PARENT;
		window.setAttributes(wl);

		yesButton.setOnClickListener(new YesNoDialogYesListener(this));
		noButton.setOnClickListener(new YesNoDialogNoListener(this));
	}

	public void setListener(YesNoCallback listener) {
		this.listener = listener;
	}

}
