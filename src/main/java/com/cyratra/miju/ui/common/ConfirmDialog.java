/*
 * Shows confirm_layout as a bottom-anchored, full-width dialog and routes its two buttons to a
 * ConfirmListener through ConfirmPositiveListener and ConfirmNegativeListener. The handlers read
 * the listener at tap time, so it can be set or replaced after construction.
 */
package com.cyratra.miju.ui.common;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.cyratra.miju.R;

public class ConfirmDialog extends BaseDialog {

	ConfirmListener listener;
	private Button confirmButton;
	private Button cancelButton;

	public ConfirmDialog(Context context) {
		super(context, R.style.BottomDialog);
		setContentView(R.layout.confirm_layout);
		confirmButton = (Button) findViewById(R.id.dialog_confirm_button);
		cancelButton = (Button) findViewById(R.id.dialog_cancel_button);
		Window window = getWindow();
		window.setGravity(Gravity.BOTTOM);
		// The window attributes are read, widened and written back with setAttributes so the
		// window applies them.
		WindowManager.LayoutParams winParams = window.getAttributes();
		winParams.height = LayoutParams.WRAP_CONTENT;
		winParams.width = LayoutParams.MATCH_PARENT;
		window.setAttributes(winParams);
		confirmButton.setOnClickListener(new ConfirmPositiveListener(this));
		cancelButton.setOnClickListener(new ConfirmNegativeListener(this));
	}

	public void setListener(ConfirmListener listener) {
		this.listener = listener;
	}

}
