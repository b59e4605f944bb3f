/*
 * Hosts a five-tab search screen: a pager of client and house list fragments, a tab strip, a
 * spinner button that mirrors the tab, and a row of filter buttons. initViews builds the five
 * fragments, pairs each with a tab label in a TabSwitcher and hands them to a FindPagerAdapter.
 * The selected index in tabSwitcher then decides which fragment refreshCurrentFragment reloads and
 * which "type" extra the tag, property and criteria screens receive. Tab changes go through
 * onSelectPage, which also persists the index in preferences.
 */
package com.cyratra.miju.ui;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyratra.miju.R;
import com.cyratra.miju.http.AppLogger;
import com.cyratra.miju.prefs.MijuPreferences;
import com.cyratra.miju.ui.common.CustomSlideViewPager;
import com.cyratra.miju.ui.common.FourOptionSheet;
import com.cyratra.miju.ui.common.SpinnerDropdownButton;
import com.cyratra.miju.ui.common.TabItem;
import com.cyratra.miju.ui.common.TabPagerAdapter;
import com.cyratra.miju.ui.common.TabSwitcher;
import com.cyratra.miju.ui.find.AllClientFragment;
import com.cyratra.miju.ui.find.ClientFragmentType1;
import com.cyratra.miju.ui.find.ClientFragmentType2;
import com.cyratra.miju.ui.find.ClientListFragment;
import com.cyratra.miju.ui.find.ClientListFragment2;
import com.cyratra.miju.ui.find.CriteriaWashUI_;
import com.cyratra.miju.ui.find.HouseListFragment;
import com.cyratra.miju.ui.find.HouseListFragment2;
import com.cyratra.miju.ui.find.HouseListFragmentMode3;
import com.cyratra.miju.ui.find.HouseListFragmentMode4;
import com.cyratra.miju.ui.find.PropertySelectUI_;
import com.cyratra.miju.ui.find.RequirementAllClientFragment;
import com.cyratra.miju.ui.find.RequirementClientFragment2;
import com.cyratra.miju.ui.find.TagUI_;
import com.slidingmenu.lib.app.SlidingFragmentActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;

@EFragment(R.layout.find_frame)
public class FindFragment extends BaseSlidingFragment {

	@ViewById
	SpinnerDropdownButton spinnerButton;
	@ViewById
	TextView tabText1;
	@ViewById
	TextView tabText2;
	@ViewById
	TextView tabText3;
	@ViewById
	TextView tabText4;
	@ViewById
	TextView tabText5;
	@ViewById
	ImageButton tagButton;
	@ViewById
	ImageButton propertyButton;
	@ViewById
	ImageButton criteriaButton;
	@ViewById
	ImageButton durationButton;
	@ViewById
	LinearLayout filterLayout;
	@Pref
	public MijuPreferences preferences;
	@ViewById
	ImageButton menuButton;

	@ViewById(R.id.viewPager)
	CustomSlideViewPager viewPager;

	/**
	 * One fragment per tab, created in initViews: index 0 is allClientFragment, and indexes 1 to 4
	 * are fragmentType1, fragmentType2, fragmentMode3 and fragmentMode4.
	 */
	ClientFragmentType1 fragmentType1;
	ClientFragmentType2 fragmentType2;
	HouseListFragmentMode3 fragmentMode3;
	HouseListFragmentMode4 fragmentMode4;
	AllClientFragment allClientFragment;
	/**
	 * Not placed in any tab; in the shown code only DurationDialogCallback uses it, to reset its
	 * page index.
	 */
	ClientListFragment clientListFragment;

	private TabPagerAdapter tabPagerAdapter;
	private TabSwitcher tabSwitcher;
	/**
	 * Lets the deferred tab switch in initViews run on the first call only.
	 */
	private boolean initialized = false;
	/**
	 * Last index given to onSelectPage; it is stored even before the adapter exists, and initViews
	 * replays it.
	 */
	private int currentPage = 0;
	/**
	 * Reassigned to this fragment every time initViews runs.
	 */
	public static FindFragment instance;

	/**
	 * Picks the layout from the spinner text, not the tab: selectedIndex becomes 0 for "洗客" and 1
	 * for any other text. With 0, the filter row is forced visible and shows only the duration
	 * button. Otherwise tag, property and criteria are shown, and the row takes isVisibility only
	 * if it is 0 (View.VISIBLE) or 8 (View.GONE) and differs from its current state.
	 */
	public void setFilterVisibility(int isVisibility) {
		String buttonText = spinnerButton.getText().toString().trim();
		int selectedIndex = tabSwitcher.getSelectedIndex();
		if (buttonText.equals("洗客")) {
			selectedIndex = 0;
		} else if (!buttonText.equals("洗客")) {
			selectedIndex = 1;
		}
		if (selectedIndex == 0 && filterLayout != null) {
			filterLayout.setVisibility(View.VISIBLE);
			tagButton.setVisibility(View.GONE);
			propertyButton.setVisibility(View.GONE);
			criteriaButton.setVisibility(View.GONE);
			durationButton.setVisibility(View.VISIBLE);
		} else {
			tagButton.setVisibility(View.VISIBLE);
			propertyButton.setVisibility(View.VISIBLE);
			criteriaButton.setVisibility(View.VISIBLE);
			if (filterLayout != null && isVisibility == 0
					&& filterLayout.getVisibility() != isVisibility) {
				filterLayout.setVisibility(isVisibility);
			} else if (filterLayout != null && 8 == isVisibility
					&& filterLayout.getVisibility() != isVisibility) {
				filterLayout.setVisibility(isVisibility);
			}
		}
	}

	/**
	 * Marks the selected tab's fragment as loaded and reloads it for the given span. Tabs 0 to 2
	 * use reloadClients and tabs 3 and 4 use startLoading; any other index does nothing.
	 */
	public void refreshCurrentFragment(long timeFrame) {
		int selectedIndex = tabSwitcher.getSelectedIndex();
		if (selectedIndex == 0) {
			allClientFragment.loaded = true;
			allClientFragment.reloadClients(timeFrame);
		} else if (selectedIndex == 1) {
			fragmentType1.loaded = true;
			fragmentType1.reloadClients(timeFrame);
		} else if (selectedIndex == 2) {
			fragmentType2.loaded = true;
			fragmentType2.reloadClients(timeFrame);
		} else if (selectedIndex == 3) {
			fragmentMode3.loaded = true;
			fragmentMode3.startLoading(timeFrame);
		} else if (selectedIndex == 4) {
			fragmentMode4.loaded = true;
			fragmentMode4.startLoading(timeFrame);
		}
	}

	/**
	 * Needs the views already bound, since the tab items wrap tabText1 to tabText5 and the adapter
	 * takes viewPager. The TabSwitcher must exist before the adapter and the spinner receive it.
	 */
	@AfterViews
	public void initViews() {
		instance = this;
		clientListFragment = new ClientListFragment();
		fragmentType1 = ClientListFragment2.builder().build();
		fragmentType2 = RequirementClientFragment2.newBuilder().build();
		fragmentMode3 = HouseListFragment.builder().build();
		fragmentMode4 = HouseListFragment2.builder().build();
		allClientFragment = RequirementAllClientFragment.newBuilder().build();

		TabItem tab0 = new TabItem(tabText1, allClientFragment);
		TabItem tab1 = new TabItem(tabText2, fragmentType1);
		TabItem tab2 = new TabItem(tabText3, fragmentType2);
		TabItem tab3 = new TabItem(tabText4, fragmentMode3);
		TabItem tab4 = new TabItem(tabText5, fragmentMode4);

		// The argument order fixes the tab indexes 0 to 4 that every other method here tests.
		this.tabSwitcher = new TabSwitcher(tab0, tab1, tab2, tab3, tab4);

		this.tabPagerAdapter = new FindPagerAdapter(this, getFragmentName(),
				getChildFragmentManager(), viewPager, tabSwitcher,
				slidingActivity, false);

		spinnerButton.setTabAdapter(tabSwitcher);

		// A page chosen earlier was only stored, because the adapter was still null. It is applied
		// now through a delayed background switch.
		if (!initialized && currentPage > 0) {
			switchTabInBackground(currentPage);
		}

		initialized = true;
	};

	@Override
	public String getFragmentName() {
		return "FindFrame";
	}

	@Override
	void onSelectPage(int aPosition) {
		this.currentPage = aPosition;
		if (tabPagerAdapter != null) {
			tabPagerAdapter.onPageSelected(aPosition);
			preferences.clientType().put(aPosition);
			spinnerButton.selectTab(aPosition);
			tabSwitcher.selectTab(aPosition);
		}
	}

	@Click
	void toggleSlidingMenu() {
		FragmentActivity activity = getActivity();
		if (activity instanceof SlidingFragmentActivity) {
			SlidingFragmentActivity frame = (SlidingFragmentActivity) activity;
			frame.toggle();
		}
	}

	/**
	 * DelayedSwitchThread calls this from a background thread, so the switch is run on the UI
	 * thread.
	 */
	@UiThread
	public void switchTab(int index) {
		AppLogger.logError("DEBUG", "Call switch..." + index);
		onSelectPage(index);
	}

	/**
	 * Each sheet gets its own callback that holds the sheet, so the callback can reset its buttons
	 * and dismiss it.
	 */
	@Click(R.id.durationButton)
	void showDurationDialog() {
		FourOptionSheet dialog = new FourOptionSheet(getActivity());
		dialog.setCallback(new DurationDialogCallback(this, dialog));
		dialog.show();
	}

	/**
	 * Does not switch here; the spawned thread waits 200 ms and then calls switchTab.
	 */
	@Background
	protected void switchTabInBackground(int index) {
		new DelayedSwitchThread(this, index).start();
	}

	/**
	 * Maps an option index to milliseconds: 0 gives 3,600,000 (one hour), 1 gives 86,400,000 (one
	 * day), 2 gives 259,200,000 (three days) and 3 gives 1,296,000,000 (fifteen days); any other
	 * index gives 0. The products are int arithmetic, and the largest stays below
	 * Integer.MAX_VALUE (2,147,483,647).
	 */
	public long getDurationMillis(int typeIndex) {
		SimpleDateFormat dft = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SS");
		Calendar rightNow = Calendar.getInstance();
		long timeFrame = 0;
		if (typeIndex == 0) {
			timeFrame = 60 * 60 * 1000;
		} else if (typeIndex == 1) {
			timeFrame = 24 * 60 * 60 * 1000;
		} else if (typeIndex == 2) {
			timeFrame = 3 * 24 * 60 * 60 * 1000;
		} else if (typeIndex == 3) {
			timeFrame = 15 * 24 * 60 * 60 * 1000;
		} else {
			timeFrame = 0;
		}

		return timeFrame;
	}

	/**
	 * The "type" extra maps tab 1 to 1, tab 2 to 4, tab 3 to 2 and tab 4 to 3, unlike the property
	 * and criteria screens. Tab 0 adds no extra.
	 */
	@Click(R.id.tagButton)
	void openTagUI() {
		int tabIndex = tabSwitcher.getSelectedIndex();
		Intent intent = new Intent(getActivity(), TagUI_.class);
		if (tabIndex == 1) {
			intent.putExtra("type", 1);
		} else if (tabIndex == 2) {
			intent.putExtra("type", 4);
		} else if (tabIndex == 3) {
			intent.putExtra("type", 2);
		} else if (tabIndex == 4) {
			intent.putExtra("type", 3);
		}
		startActivity(intent);
		// Called right after startActivity so the new screen slides in from the right.
		getActivity().overridePendingTransition(R.anim.slide_in_from_right,
				R.anim.slide_out_to_left);
	}

	/**
	 * For tabs 1 to 4 the "type" extra equals the tab index; tab 0 adds no extra.
	 */
	@Click(R.id.propertyButton)
	void openPropertySelect() {
		Intent intent = new Intent(getActivity(), PropertySelectUI_.class);
		int tabIndex = tabSwitcher.getSelectedIndex();
		if (tabIndex == 1) {
			intent.putExtra("type", 1);
		} else if (tabIndex == 2) {
			intent.putExtra("type", 2);
		} else if (tabIndex == 3) {
			intent.putExtra("type", 3);
		} else if (tabIndex == 4) {
			intent.putExtra("type", 4);
		}
		startActivity(intent);
		getActivity().overridePendingTransition(R.anim.slide_in_from_right,
				R.anim.slide_out_to_left);
	}

	/**
	 * Same mapping as the property screen: the extra equals the tab index for tabs 1 to 4, and tab
	 * 0 sends none.
	 */
	@Click(R.id.criteriaButton)
	void openCriteriaWash() {
		Intent intent = new Intent(getActivity(), CriteriaWashUI_.class);
		int selectedIndex = tabSwitcher.getSelectedIndex();
		if (selectedIndex == 1) {
			intent.putExtra("type", 1);
		} else if (selectedIndex == 2) {
			intent.putExtra("type", 2);
		} else if (selectedIndex == 3) {
			intent.putExtra("type", 3);
		} else if (selectedIndex == 4) {
			intent.putExtra("type", 4);
		}
		startActivity(intent);
		getActivity().overridePendingTransition(R.anim.slide_in_from_right,
				R.anim.slide_out_to_left);
	}

	/**
	 * Only the first tab is resumed at once, and only if it had loaded; the other four just have
	 * their loaded flag cleared. The null checks cover calls made before initViews has created the
	 * fragments.
	 */
	public void refreshFragments() {
		if (allClientFragment != null && allClientFragment.loaded) {
			allClientFragment.loaded = false;
			allClientFragment.onResume();
		}

		if (fragmentType1 != null) {
			fragmentType1.loaded = false;
		}

		if (fragmentType2 != null) {
			fragmentType2.loaded = false;
		}

		if (fragmentMode3 != null) {
			fragmentMode3.loaded = false;
		}

		if (fragmentMode4 != null) {
			fragmentMode4.loaded = false;
		}
	}

}
