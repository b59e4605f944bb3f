/*
 * Bottom-anchored, full-width alert with a message view and confirm and cancel buttons. The two
 * listener classes read this dialog's callback at click time and skip the call while it is null.
 */
package com.cyratra.miju.ui.common;

import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.Button;
import android.widget.TextView;

import com.cyratra.miju.R;

public class SimpleAlertDialog extends BaseDialog {

	/**
	 * Package-private so the listener classes can read it; it is null until setListener is called.
	 */
	SimpleAlertCallback listener;

	private Button confirmButton;

	private Button cancelButton;

	/**
	 * Public so callers can set the alert text directly, since the class has no setter for it.
	 */
	public TextView messageView;

	public SimpleAlertDialog(Context context) {
		super(context, R.style.CustomDialog);

		setContentView(R.layout.dialog_simple_alert);

		confirmButton = (Button) findViewById(R.id.btn_positive);
		cancelButton = (Button) findViewById(R.id.btn_negative);
		messageView = (TextView) findViewById(R.id.tv_message);

		// show at the bottom, full width
		Window window = getWindow();
		window.setGravity(Gravity.BOTTOM);
		LayoutParams wl = window.getAttributes();
		wl.height = LayoutParams.WRAP_CONTENT;
		wl.width = LayoutParams.MATCH_PARENT;
		window.setAttributes(wl);

		confirmButton.setOnClickListener(new SimpleAlertDialogConfirmListener(this));
		cancelButton.setOnClickListener(new SimpleAlertDialogCancelListener(this));

	}

	public void setListener(SimpleAlertCallback listener) {
		this.listener = listener;
	}

}
