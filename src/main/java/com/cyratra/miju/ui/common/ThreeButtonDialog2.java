/*
 * Bottom-anchored, full-width dialog with three stacked buttons from the dialog_3btns layout. Each
 * button has a listener class that holds this dialog and calls the matching ThreeButtonCallback
 * method when a callback is set.
 */
package com.cyratra.miju.ui.common;

import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.Button;

import com.cyratra.miju.R;

public class ThreeButtonDialog2 extends BaseDialog {
	
	/**
	 * Read by the three listener classes on every click, so it can be replaced at any time.
	 */
	ThreeButtonCallback listener;

	private Button topButton;

	private Button middleButton;
	
	private Button bottomButton;

	public ThreeButtonDialog2(Context context) {
		super(context, R.style.CustomDialog);

		setContentView(R.layout.dialog_3btns);
		
		// The top button is the view with id btn_confirm; the layout must define all three ids.
		topButton = (Button) findViewById(R.id.btn_confirm);
		middleButton = (Button) findViewById(R.id.btn_middle);
		bottomButton = (Button) findViewById(R.id.btn_bottom);
		
		// show at the bottom, full width
		Window window = getWindow();
		window.setGravity(Gravity.BOTTOM);
		LayoutParams wl = window.getAttributes();
		wl.height = LayoutParams.WRAP_CONTENT;
		wl.width = LayoutParams.MATCH_PARENT;
		window.setAttributes(wl);

		topButton.setOnClickListener(new ThreeButtonDialogTopListener(this));
		middleButton.setOnClickListener(new ThreeButtonDialogMiddleListener(this));
		bottomButton.setOnClickListener(new ThreeButtonDialogBottomListener(this));
	}

	public void setListener(ThreeButtonCallback listener) {
		this.listener = listener;
	}
}
