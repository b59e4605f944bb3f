package com.cyratra.miju.ui.common;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.cyratra.miju.R;
import com.cyratra.miju.util.CommonUtils;

/**
 * Click handler for the dropdown list; copies the chosen item's title onto the owner's button,
 * closes the popup and switches to the chosen tab.
 */
class DropdownItemClickListener implements AdapterView.OnItemClickListener {
	
	final DropdownPopup owner;
	
	DropdownItemClickListener(final DropdownPopup dropdownPopup) {
		this.owner = dropdownPopup;
	}

	@Override
	public void onItemClick(AdapterView<?> listView, View view, int index,
			long arg) {
		String text = ((TextView) view.findViewById(R.id.item_title)).getText().toString();
		// Button width grows with the title length: (text.length() + paddingChars) character
		// slots, each widthDp converted to pixels.
		owner.button.setWidth((text.length() + SpinnerDropdownButton.paddingChars)
				* CommonUtils.dpToPx(SpinnerDropdownButton.widthDp));
		owner.button.setText(text);
		owner.dismiss();
		owner.button.selectedText = text;
		// Clicks the chosen tab's view, so the tabs and pages switch as on a direct tap.
		owner.button.tabAdapter.getTab(index).getView().performClick();
	}

}
