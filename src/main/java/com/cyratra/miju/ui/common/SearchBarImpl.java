package com.cyratra.miju.ui.common;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.cyratra.miju.R;

/**
 * Fills the SearchBar fields without annotation processing; setup must be called once the
 * activity's content view is set.
 */
public final class SearchBarImpl extends SearchBar {

	private Context context;

	private SearchBarImpl(Context context) {
		this.context = context;
		if (context instanceof Activity) {
			// With a non-Activity context, activity stays null and setup does nothing.
			this.activity = (Activity) context;
		}
	}

	public static SearchBarImpl getInstance(Context context) {
		return new SearchBarImpl(context);
	}

	/**
	 * 只支持起始容器是ACTIVITY
	 */
	public void setup() {
		if (context instanceof Activity) {
			// Must run after setContentView, because before that both lookups return null.
			editText = (EditText) activity.findViewById(R.id.search_edit);
			backButton = activity.findViewById(R.id.search_back);
		}
	}
}
