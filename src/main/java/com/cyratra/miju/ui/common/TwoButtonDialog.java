/*
 * Shows two_button_layout as a bottom-anchored, full-width dialog whose confirm and cancel buttons
 * report to a TwoButtonListener. Each button has its own handler that reads the listener at tap
 * time, so setListener may be called at any point after construction.
 */
package com.cyratra.miju.ui.common;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.cyratra.miju.R;

public class TwoButtonDialog extends BaseDialog {

	/**
	 * Package-visible so TwoButtonConfirmListener and TwoButtonCancelListener can read it; null
	 * until setListener is called.
	 */
	TwoButtonListener listener;
	private Button confirmButton;
	private Button cancelButton;

	public TwoButtonDialog(Context context) {
		super(context, R.style.BottomDialog);
		setContentView(R.layout.two_button_layout);
		confirmButton = (Button) findViewById(R.id.dialog_confirm_button);
		cancelButton = (Button) findViewById(R.id.dialog_cancel_button);
		Window window = getWindow();
		window.setGravity(Gravity.BOTTOM);
		WindowManager.LayoutParams winParams = window.getAttributes();
		winParams.height = LayoutParams.WRAP_CONTENT;
		winParams.width = LayoutParams.MATCH_PARENT;
		window.setAttributes(winParams);
		confirmButton.setOnClickListener(new TwoButtonConfirmListener(this));
		cancelButton.setOnClickListener(new TwoButtonCancelListener(this));
	}

	public void setListener(TwoButtonListener listener) {
		this.listener = listener;
	}



}
