/*
 * Bottom-anchored, full-width message dialog. setMessage puts text into its message view. Its
 * confirm and cancel buttons report through a MessageDialogCallback held in a package-private
 * field, which the two listener classes read at click time.
 */
package com.cyratra.miju.ui.common;

import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.Button;
import android.widget.TextView;

import com.cyratra.miju.R;

public class MessageDialog2 extends BaseDialog {

	/**
	 * Null until setListener is called; taps on either button are ignored until then.
	 */
	MessageDialogCallback listener;

	private Button confirmButton;

	private Button cancelButton;

	TextView messageView;

	public MessageDialog2(Context context) {
		super(context, R.style.CustomDialog);

		setContentView(R.layout.dialog_msg);

		confirmButton = (Button) findViewById(R.id.btn_positive);
		// The cancel button's id, btn_msg_cancel, differs from the btn_negative id the other
		// dialogs here use for cancel.
		cancelButton = (Button) findViewById(R.id.btn_msg_cancel);
		messageView = (TextView) findViewById(R.id.tv_message);

		// show at the bottom, full width
		Window window = getWindow();
		window.setGravity(Gravity.BOTTOM);
		LayoutParams wl = window.getAttributes();
		wl.height = LayoutParams.WRAP_CONTENT;
		wl.width = LayoutParams.MATCH_PARENT;
		window.setAttributes(wl);

		confirmButton.setOnClickListener(new MessageDialogConfirmListener(this));
		cancelButton.setOnClickListener(new MessageDialogCancelListener(this));

	}

	public void setListener(MessageDialogCallback listener) {
		this.listener = listener;
	}
	
	public void setMessage(String msg) {
		messageView.setText(msg);
	}

}
