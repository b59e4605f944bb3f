/*
 * Bottom-anchored, full-width dialog that offers two choices from the dialog_2btns layout. The
 * listener classes for the first and second buttons read this dialog's callback on every click and
 * do nothing while it is null.
 */
package com.cyratra.miju.ui.common;

import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.Button;

import com.cyratra.miju.R;

public class PairChoiceDialog extends BaseDialog {
	
	/**
	 * Package-private so the two listener classes can read it; it is set through setListener.
	 */
	PairChoiceCallback listener;

	private Button firstButton;

	private Button secondButton;

	public PairChoiceDialog(Context context) {
		super(context, R.style.CustomDialog);

		setContentView(R.layout.dialog_2btns);

		firstButton = (Button) findViewById(R.id.btn_first);
		secondButton = (Button) findViewById(R.id.btn_second);

		// show at the bottom, full width
		Window window = getWindow();
		window.setGravity(Gravity.BOTTOM);
		LayoutParams wl = window.getAttributes();
		wl.height = LayoutParams.WRAP_CONTENT;
		wl.width = LayoutParams.MATCH_PARENT;
		window.setAttributes(wl);

		firstButton.setOnClickListener(new PairChoiceDialogFirstListener(this));
		secondButton.setOnClickListener(new PairChoiceDialogSecondListener(this));
	}

	public void setListener(PairChoiceCallback listener) {
		this.listener = listener;
	}
}
