package com.cyratra.miju.ui.common;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cyratra.miju.R;
import com.cyratra.miju.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Popup list of the button's tab titles, shown under the button; choosing a row goes to
 * DropdownItemClickListener, which relabels the button and switches the tab.
 */
class DropdownPopup extends PopupWindow {
	final SpinnerDropdownButton button;
	final Context context;

	DropdownPopup(SpinnerDropdownButton button) {
		super(button.context);
		this.button = button;
		this.context = button.context;

		List<String> titles = new ArrayList<String>();
		int count = button.tabAdapter.getTabCount();
		for (int i = 0; i < count; i++) {
			// Every tab view must be a TextView. Titles are copied once, so tabs renamed later are
			// not reflected in the list.
			titles.add(((TextView) button.tabAdapter.getTab(i).getView()).getText().toString());
		}

		ListView listView = new ListView(context);
		listView.setAdapter(new ArrayAdapter<String>(context, R.layout.spinner_dropdown_item, R.id.item_title, titles));
		listView.setOnItemClickListener(new DropdownItemClickListener(this));
		listView.setBackgroundResource(R.drawable.btn_dropdown_bg);

		setContentView(listView);
		// At least 120 dp wide, and as wide as the button when the button is wider.
		setWidth(Math.max(button.getWidth(), CommonUtils.dpToPx(120)));
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		// A background lets a touch outside the list close the popup.
		setBackgroundDrawable(new BitmapDrawable(context.getResources()));
		setOutsideTouchable(true);
		// Focusable so the popup takes key input, and the back key closes it.
		setFocusable(true);
	}
}
