/*
 * Bottom-anchored, full-width dialog with a primary and a secondary button. Each button's listener
 * class holds this dialog and, on every click, calls the matching OkCancelCallback method if one
 * is set.
 */
package com.cyratra.miju.ui.common;

import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.Button;

import com.cyratra.miju.R;

public class OkCancelDialog extends BaseDialog {
	
	OkCancelCallback listener;

	private Button primaryButton;

	private Button secondaryButton;

	public OkCancelDialog(Context context) {
		super(context, R.style.CustomDialog);

		setContentView(R.layout.dialog_ok_cancel);

		// The primary button is the btn_confirm view of dialog_ok_cancel, and the secondary button
		// is its btn_cancel view.
		primaryButton = (Button) findViewById(R.id.btn_confirm);
		secondaryButton = (Button) findViewById(R.id.btn_cancel);

		// show at the bottom, full width
		Window window = getWindow();
		window.setGravity(Gravity.BOTTOM);
		LayoutParams wl = window.getAttributes();
		wl.height = LayoutParams.WRAP_CONTENT;
		wl.width = LayoutParams.MATCH_PARENT;
		window.setAttributes(wl);

		primaryButton.setOnClickListener(new OkCancelDialogPrimaryListener(this));
		secondaryButton.setOnClickListener(new OkCancelDialogSecondaryListener(this));
	}

	public void setListener(OkCancelCallback listener) {
		this.listener = listener;
	}
}
