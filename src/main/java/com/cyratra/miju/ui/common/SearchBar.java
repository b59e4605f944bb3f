package com.cyratra.miju.ui.common;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.cyratra.miju.R;

import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;
import org.androidannotations.annotations.ViewById;

/**
 * Search field with a back button, both in the host activity's layout (ids search_edit and
 * search_back); the host adds its own text watcher and back action.
 */
@EBean
public class SearchBar {

	@RootContext
	Activity activity;

	/**
	 * Null until the host's views are bound, and setHint needs it set.
	 */
	@ViewById(R.id.search_edit)
	EditText editText;

	/**
	 * Public so that the host can attach its own back action.
	 */
	@ViewById(R.id.search_back)
	public View backButton;

	/**
	 * What is searched for; 1 is a property, found by the initials of its name.
	 */
	int searchType;

	public void setHint(String hint) {
		editText.setHint(hint);
	}

	public void setSearchType(int searchType) {
		this.searchType = searchType;
	}

	public EditText getEditText() {
		return editText;
	}
}
