package com.cyratra.miju.ui;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.slidingmenu.lib.app.SlidingFragmentActivity;

/**
 * Base of the content frames shown beside the sliding menu. It inflates nothing itself, so
 * onCreateView returns null unless a subclass builds its view.
 */
public abstract class BaseSlidingFragment extends Fragment {

	/**
	 * The host, when it is a sliding activity; the frames hand it to their pager adapters so page
	 * changes can set the menu's touch mode.
	 */
	protected SlidingFragmentActivity slidingActivity;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Any other host leaves slidingActivity null, so code using it must check.
		if (activity instanceof SlidingFragmentActivity) {
			slidingActivity = (SlidingFragmentActivity) activity;
		}
	}

	/**
	 * Tag of the frame in the host's fragment manager; MainUI switches frames by it.
	 */
	public abstract String getFragmentName();

	/**
	 * Shows the given page of the frame; package-private so the frames in this package may keep
	 * their overrides package-private.
	 */
	abstract void onSelectPage(int position);

	/**
	 * Told of the menu state as a visibility: 8 (GONE) while the menu shows, 0 (VISIBLE) once it is
	 * closed; the frame's filter bar follows it.
	 */
	public void setMenuState(int state) {
		// By default the menu state goes straight to the filter bar: menu open (8) hides it and
		// closed (0) shows it.
		setFilterVisibility(state);
	}

	/**
	 * Shows or hides the frame's filter bar; frames without one keep this.
	 */
	public void setFilterVisibility(int visibility) {
	}
}
