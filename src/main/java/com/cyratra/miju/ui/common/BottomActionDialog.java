/*
 * Shows a dialog pinned to the bottom of the window, as wide as the window and as tall as its
 * content, with a title, a confirm button and a cancel button. Each button's click goes through
 * its own listener class to the DialogActionListener set by setOnActionListener, and clicks do
 * nothing while none is set.
 */
package com.cyratra.miju.ui.common;

import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.cyratra.miju.R;

public class BottomActionDialog extends BaseDialog {

	TextView titleView;
	private Button confirmButton;
	private Button cancelButton;

	/**
	 * The click listeners read this field when a click happens, so it can be set or replaced after
	 * construction.
	 */
	DialogActionListener listener;

	public BottomActionDialog(Context context) {
		super(context, R.style.dialog_notice);
		setContentView(R.layout.bottom_action);
		confirmButton = (Button) this.findViewById(R.id.confirm_button);
		cancelButton = (Button) this.findViewById(R.id.cancel_button);
		titleView = (TextView) this.findViewById(R.id.title);

		Window window = this.getWindow();
		window.setGravity(Gravity.BOTTOM);
		WindowManager.LayoutParams lp = window.getAttributes();
		lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		window.setAttributes(lp);

		confirmButton.setOnClickListener(new DialogConfirmClickListener(this));
		cancelButton.setOnClickListener(new DialogCancelClickListener(this));
	}

	public void setOnActionListener(DialogActionListener listener) {
		this.listener = listener;
	}

}
