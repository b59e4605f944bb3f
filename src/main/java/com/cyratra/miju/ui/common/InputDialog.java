/*
 * Bottom-anchored, full-width dialog with a text field and confirm and cancel buttons. Taps reach
 * the InputDialogCallback through the two listener classes. The callback then reads the entered
 * text with getInputText, which trims it, or works on the field directly through getInputView.
 */
package com.cyratra.miju.ui.common;

import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.Button;
import android.widget.EditText;

import com.cyratra.miju.R;

public class InputDialog extends BaseDialog {

	InputDialogCallback listener;

	private Button confirmButton;

	private Button cancelButton;

	EditText inputView;
	
	public InputDialog(Context context) {
		super(context, R.style.CustomDialog);

		setContentView(R.layout.dialog_input);

		confirmButton = (Button) findViewById(R.id.btn_positive);
		cancelButton = (Button) findViewById(R.id.btn_negative);
		inputView = (EditText) findViewById(R.id.et_input);

		// show at the bottom, full width
		Window window = getWindow();
		window.setGravity(Gravity.BOTTOM);
		LayoutParams wl = window.getAttributes();
		wl.height = LayoutParams.WRAP_CONTENT;
		wl.width = LayoutParams.MATCH_PARENT;
		window.setAttributes(wl);

		confirmButton.setOnClickListener(new InputDialogConfirmListener(this));
		cancelButton.setOnClickListener(new InputDialogCancelListener(this));
	}

	/**
	 * Leading and trailing whitespace is removed, so input made only of spaces comes back as an
	 * empty string.
	 */
	public String getInputText() {
		return inputView.getText().toString().trim();
	}
	
	public void setListener(InputDialogCallback listener) {
		this.listener = listener;
	}
	
	public EditText getInputView() {
		return inputView;
	}
}
