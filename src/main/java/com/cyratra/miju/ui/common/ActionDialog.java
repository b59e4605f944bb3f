/*
 * Builds a bottom-anchored, full-width dialog from action_callback_layout. Its confirm button
 * reports to a ChoiceCallback, and its cancel button is wired to a ChoiceDialogCancelListener for
 * this dialog. The callback is read at tap time, so it can be set after construction, and confirm
 * taps made before setListener reach nothing.
 */
package com.cyratra.miju.ui.common;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.cyratra.miju.R;

public class ActionDialog extends BaseDialog {

	/**
	 * Package-visible so ActionDialogClickListener can read it when a tap arrives; null until
	 * setListener is called.
	 */
	ChoiceCallback listener;
	private Button confirmButton;
	private Button cancelButton;

	public ActionDialog(Context context) {
		super(context, R.style.BottomDialog);
		setContentView(R.layout.action_callback_layout);
		confirmButton = (Button) findViewById(R.id.dialog_confirm_button);
		cancelButton = (Button) findViewById(R.id.dialog_cancel_button);
		Window window = getWindow();
		window.setGravity(Gravity.BOTTOM);
		WindowManager.LayoutParams winParams = window.getAttributes();
		winParams.height = LayoutParams.WRAP_CONTENT;
		winParams.width = LayoutParams.MATCH_PARENT;
		window.setAttributes(winParams);
		confirmButton.setOnClickListener(new ActionDialogClickListener(this));
		cancelButton.setOnClickListener(new ChoiceDialogCancelListener(this));
	}

	public void setListener(ChoiceCallback listener) {
		this.listener = listener;
	}

}
