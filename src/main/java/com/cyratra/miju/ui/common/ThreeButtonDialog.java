/*
 * Shows three_button_layout as a bottom-anchored, full-width dialog whose three buttons share one
 * ThreeButtonClickListener. That dispatcher reads the package-visible button fields and the
 * listener, and routes each tap to onFirstAction, onSecondAction or onThirdAction of the
 * ThreeButtonListener given to setListener.
 */
package com.cyratra.miju.ui.common;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.cyratra.miju.R;

import java.util.ArrayList;
import java.util.List;

public class ThreeButtonDialog extends BaseDialog {

	Button firstButton;
	Button secondButton;
	Button thirdButton;
	/**
	 * Read at tap time, so it may be set after construction; while it is null, taps are ignored.
	 */
	ThreeButtonListener listener;
	
	public ThreeButtonDialog(Context context) {
		super(context, R.style.BottomDialog);
		setContentView(R.layout.three_button_layout);
		firstButton = (Button) findViewById(R.id.first_button);
		secondButton = (Button) findViewById(R.id.second_button);
		thirdButton = (Button) findViewById(R.id.third_button);
		
		Window window = getWindow();
		window.setGravity(Gravity.BOTTOM);
		WindowManager.LayoutParams winParams = window.getAttributes();
		winParams.height = LayoutParams.WRAP_CONTENT;
		winParams.width = LayoutParams.MATCH_PARENT;
		window.setAttributes(winParams);
		
		// 实例化一个公用的监听器
		View.OnClickListener listener = new ThreeButtonClickListener(this);
		
		// The local listener attached in the loop is the click dispatcher; it shadows the listener
		// field, which stays null until setListener is called.
		List<Button> buttons = new ArrayList<Button>();
		buttons.add(firstButton);
		buttons.add(secondButton);
		buttons.add(thirdButton);
		
		for (int i = 0, len = buttons.size(); i < len; i++) {
			buttons.get(i).setOnClickListener(listener);
		}
	}
	
	/**
	 * 添加事件监听器
	 * @param listener
	 */
	public void setListener(ThreeButtonListener listener) {
		this.listener = listener;
	}

}
