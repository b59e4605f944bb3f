/*
 * Builds the four-button sheet from the dialog_4btns layout and places its window at the bottom of
 * the screen at full width. Each button is wired to a small listener class that holds this dialog.
 * The listener classes shown here read the callback field on every click and skip the call while
 * it is null, so setListener may be called at any time.
 */
package com.cyratra.miju.ui.common;

import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.Button;

import com.cyratra.miju.R;

/**
 * A bottom-anchored dialog with four option buttons that report to a DfCallback.
 */
public class FourButtonDialog extends BaseDialog {

	/**
	 * Shared with the listener classes in this package; it stays null until setListener is called.
	 */
	DfCallback listener;

	private Button firstButton;

	private Button secondButton;

	private Button thirdButton;

	private Button fourthButton;

	public FourButtonDialog(Context context) {
		super(context, R.style.CustomDialog);

		setContentView(R.layout.dialog_4btns);

		// Each id must exist in dialog_4btns, or findViewById returns null and the
		// setOnClickListener calls below throw.
		firstButton = (Button) findViewById(R.id.btn_confirm);
		secondButton = (Button) findViewById(R.id.btn_option_second);
		thirdButton = (Button) findViewById(R.id.btn_third);
		fourthButton = (Button) findViewById(R.id.btn_option_bottom);

		// show at the bottom, full width
		Window window = getWindow();
		window.setGravity(Gravity.BOTTOM);
		LayoutParams wl = window.getAttributes();
		wl.height = LayoutParams.WRAP_CONTENT;
		wl.width = LayoutParams.MATCH_PARENT;
		window.setAttributes(wl);

		firstButton.setOnClickListener(new FourButtonDialogFirstListener(this));
		secondButton.setOnClickListener(new FourButtonDialogSecondListener(this));
		thirdButton.setOnClickListener(new FourButtonDialogThirdListener(this));
		fourthButton.setOnClickListener(new DfButtonClickListener(this));
	}

	public void setListener(DfCallback listener) {
		this.listener = listener;
	}
}
