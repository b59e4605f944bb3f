/*
 * Shows message_dialog_layout as a bottom-anchored, full-width dialog with a message TextView and
 * positive and negative buttons that report to a MessageDialogListener. The listener is read when
 * a button is tapped, so setListener may come after construction; while none is set, taps do
 * nothing.
 */
package com.cyratra.miju.ui.common;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.cyratra.miju.R;

public class MessageDialog extends BaseDialog {

	MessageDialogListener listener;
	private Button positiveButton;
	private Button negativeButton;
	/**
	 * Package-visible, unlike the buttons, so other classes in this package can reach the message
	 * view.
	 */
	TextView messageText;

	public MessageDialog(Context context) {
		super(context, R.style.BottomDialog);
		setContentView(R.layout.message_dialog_layout);
		positiveButton = (Button) findViewById(R.id.positive_button);
		negativeButton = (Button) findViewById(R.id.negative_button);
		messageText = (TextView) findViewById(R.id.message_text);
		Window window = getWindow();
		window.setGravity(Gravity.BOTTOM);
		WindowManager.LayoutParams winParams = window.getAttributes();
		winParams.height = LayoutParams.WRAP_CONTENT;
		winParams.width = LayoutParams.MATCH_PARENT;
		window.setAttributes(winParams);
		positiveButton.setOnClickListener(new MessageDialogPositiveListener(this));
		negativeButton.setOnClickListener(new MessageDialogNegativeListener(this));
	}

	public void setListener(MessageDialogListener listener) {
		this.listener = listener;
	}

}
