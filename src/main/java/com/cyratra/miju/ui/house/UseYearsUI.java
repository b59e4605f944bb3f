/*
 * A single-choice period picker. setupViews gathers the TextView options, preselects the one
 * matching the optional year extra, and gives all of them one UseYearsClickListener. Confirm
 * returns the selected option's number of years.
 */
package com.cyratra.miju.ui.house;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyratra.miju.R;
import com.cyratra.miju.ui.base.BaseActivity;

import java.util.ArrayList;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

/**
 * 使用年限选择（40年、50年、70年）. Each TextView child of the option list is one period; the
 * chosen number of years is returned under "year".
 */
@EActivity(2130903340)
public class UseYearsUI extends BaseActivity {

	@ViewById(R.id.list_option)
	LinearLayout yearsLayout;

	@Extra
	Integer year;

	private ArrayList<View> yearViews;

	@AfterViews
	void setupViews() {
		yearViews = new ArrayList<View>();
		int count = yearsLayout.getChildCount();
		for (int i = 0; i < count; i++) {
			View child = yearsLayout.getChildAt(i);
			if (child instanceof TextView) {
				yearViews.add(child);
			}
		}
		UseYearsClickListener listener = new UseYearsClickListener(this, yearViews);
		for (View v : yearViews) {
			v.setOnClickListener(listener);
			// The null check comes first because year is an Integer that may be absent. The
			// comparison then unboxes it, so with no extra nothing starts selected.
			v.setSelected(year != null && year == parseYears(v));
		}
	}

	/**
	 * "70年" gives 70.
	 */
	private int parseYears(View view) {
		String label = ((TextView) view).getText().toString().trim();
		// Drops the last character, the unit, and parses the rest; a label not of that form throws
		// NumberFormatException.
		return Integer.parseInt(label.substring(0, label.length() - 1));
	}

	/**
	 * Clears the selected state of every view in the given list.
	 */
	void selectYears(ArrayList views) {
		for (Object v : views) {
			((View) v).setSelected(false);
		}
	}

	@Click(R.id.set)
	void onConfirmClick() {
		Intent data = new Intent();
		// Each putExtra overwrites "year", so if several options are selected the last one wins.
		// With none selected, RESULT_OK still goes back without a "year" extra.
		for (View v : yearViews) {
			if (v.isSelected()) {
				data.putExtra("year", parseYears(v));
			}
		}
		setResult(Activity.RESULT_OK, data);
		finish();
	}

	@Click(R.id.close)
	void onCloseClick() {
		// No setResult here, so the caller gets RESULT_CANCELED.
		finish();
	}
}
