/*
 * Button that shows the label of the chosen tab from a TabSwitcher and resizes itself to fit the
 * text; every constructor attaches a TabClickListener2 to handle clicks.
 */
package com.cyratra.miju.ui.common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.TextView;

import com.cyratra.miju.util.CommonUtils;

public class SpinnerDropdownButton extends Button {
	Context context;
	TabSwitcher tabAdapter;
	String selectedText;
	static int heightDp = 49;
	static int widthDp = 19;
	static int paddingChars = 1;
	static String itemTextViewName = "spinner_dropdown_item_textview";

	public SpinnerDropdownButton(Context c) {
		super(c);
		this.context = c;
		this.setOnClickListener(new TabClickListener2(this, this));
	}
	
	public SpinnerDropdownButton(Context c, AttributeSet a) {
		super(c, a);
		this.context = c;
		this.setOnClickListener(new TabClickListener2(this, this));
	}
	
	public SpinnerDropdownButton(Context c, AttributeSet a, int d) {
		super(c, a, d);
		this.context = c;
		this.setOnClickListener(new TabClickListener2(this, this));
	}

	// 显示所选标签的文字，宽度随文字长度变化。
	public void selectTab(int position) {
		// setTabAdapter must be called first, or tabAdapter is null here.
		TextView textView = (TextView)tabAdapter.getTab(position).getView();
		selectedText = textView.getText().toString();
		this.setText(selectedText);
		// The width is the text length plus paddingChars, times widthDp in pixels; e.g. 4
		// characters with dpToPx(19) returning 38 give 5 × 38 = 190 px.
		this.setWidth((selectedText.length() + paddingChars) * CommonUtils.dpToPx(widthDp));
	}

	public void setTabAdapter(TabSwitcher customViewPager) {
		tabAdapter = customViewPager;
	}
}
