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
 * 租房付款方式：押N付M。The first row holds the deposit labels ("押1"), the second the payment
 * labels ("付3"); the selected labels are returned as they read under "ya" and "fu".
 */
@EActivity(R.layout.payment_manner)
public class PaymentMannerUI extends BaseActivity {

	@ViewById(R.id.first_layout)
	LinearLayout firstLayout;
	@ViewById(R.id.payment_manner_second_layout)
	LinearLayout secondLayout;

	/**
	 * The current label, such as "押1". If it is null or matches no label, that row starts with
	 * nothing selected.
	 */
	@Extra
	String ya;
	@Extra
	String fu;

	private ArrayList<View> yaViews;
	private ArrayList<View> fuViews;

	@AfterViews
	void setupViews() {
		yaViews = bindRow(firstLayout, ya);
		// Each row has its own listener and view list, so a choice in one row leaves the other
		// untouched.
		fuViews = bindRow(secondLayout, fu);
	}

	/**
	 * Each TextView child of the row is one choice; the one whose label equals the given value
	 * starts selected.
	 */
	private ArrayList<View> bindRow(LinearLayout row, String value) {
		ArrayList<View> views = new ArrayList<View>();
		int count = row.getChildCount();
		for (int i = 0; i < count; i++) {
			View child = row.getChildAt(i);
			if (child instanceof TextView) {
				views.add(child);
			}
		}
		PaymentMannerClickListener listener = new PaymentMannerClickListener(this, views);
		for (View v : views) {
			v.setOnClickListener(listener);
			// Compared after trim, so labels padded with spaces in the layout still match.
			v.setSelected(((TextView) v).getText().toString().trim().equals(value));
		}
		return views;
	}

	/**
	 * Unselects every view of one row; every item must be a View.
	 */
	void clearSelection(ArrayList items) {
		for (Object item : items) {
			((View) item).setSelected(false);
		}
	}

	/**
	 * The label of the selected view; with none selected the value the screen was started with.
	 */
	private String selectedLabel(ArrayList<View> views, String value) {
		for (View v : views) {
			if (v.isSelected()) {
				return ((TextView) v).getText().toString().trim();
			}
		}
		return value;
	}

	@Click(R.id.payment_manner_back_button)
	void onBackClick() {
		// Sets no result, so the caller gets RESULT_CANCELED and keeps its values.
		onBackPressed();
	}

	@Click(R.id.payment_manner_confirm_button)
	void onConfirmClick() {
		Intent data = new Intent();
		// A row with nothing selected returns the value it was started with, which may be null.
		data.putExtra("ya", selectedLabel(yaViews, ya));
		data.putExtra("fu", selectedLabel(fuViews, fu));
		setResult(Activity.RESULT_OK, data);
		finish();
	}
}
