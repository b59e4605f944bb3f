package com.cyratra.miju.ui;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.cyratra.miju.R;
import com.cyratra.miju.ui.client2.BuyerMsgFragmentImpl;
import com.cyratra.miju.ui.client2.LandlordMsgFragmentImpl;
import com.cyratra.miju.ui.client2.MsgAllFragment;
import com.cyratra.miju.ui.client2.MsgRenterFragment;
import com.cyratra.miju.ui.client2.OthersFragment;
import com.cyratra.miju.ui.client2.OwnerFragment;
import com.cyratra.miju.ui.common.CustomSlideViewPager;
import com.cyratra.miju.ui.common.SpinnerDropdownButton;
import com.cyratra.miju.ui.common.TabItem;
import com.cyratra.miju.ui.common.TabPagerAdapter;
import com.cyratra.miju.ui.common.TabSwitcher;
import com.slidingmenu.lib.app.SlidingFragmentActivity;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

/**
 * Message screen with six tabs, each backed by its own child fragment in a view pager.
 */
@EFragment(R.layout.frame_message)
public class MessageFragment extends BaseSlidingFragment {

	/**
	 * Holds the most recent instance whose views were set up; it is reassigned on every setup.
	 */
	public static MessageFragment instance;

	@Override
	public String getFragmentName() {
		return "MsgFrame";
	}

	@ViewById
	SpinnerDropdownButton tabSpinner;
	@ViewById
	TextView firstTab, secondTab, thirdTab, fourthTab,fifthTab,sixthTab;
	@ViewById
	ImageButton menuButton;

	@ViewById(R.id.viewPager)
	CustomSlideViewPager viewPager;

	private TabPagerAdapter tabController;
	private TabSwitcher tabGroup;
	private CustomSlideViewPager boundPager;

	/**
	 * This method can run again on a new view; the adapter and tab group are built again only
	 * when the pager view is new.
	 */
	@AfterViews
	public void setupTabs() {
		instance = this;
		// Rebuilding the adapter would create new child fragments and lose the state of the
		// existing tabs, so it is done only when the pager and tab views are new.
		if (tabController == null || boundPager != viewPager) {
			boundPager = viewPager;
			TabItem ti1 = new TabItem(firstTab, MsgAllFragment.newBuilder().build());
			TabItem ti2 = new TabItem(secondTab, BuyerMsgFragmentImpl.builder()
					.build());
			TabItem ti3 = new TabItem(thirdTab, MsgRenterFragment.builder()
					.build());
			TabItem ti4 = new TabItem(fourthTab, OwnerFragment.builder()
					.build());
			TabItem ti5 = new TabItem(fifthTab, LandlordMsgFragmentImpl.builder()
					.build());
			TabItem ti6 = new TabItem(sixthTab, OthersFragment.builder().build());
			// The order of items here sets each tab's page index.
			tabGroup = new TabSwitcher(ti1, ti2, ti3, ti4,ti5,ti6);
			tabController = new TabPagerAdapter(getFragmentName(),
					getChildFragmentManager(), viewPager, tabGroup, slidingActivity,
					true) {
				@Override
				public void onTabClicked(View view, int position) {
					super.onTabClicked(view, position);
					// A strip tap does not pass through the spinner, whose text names the page.
					tabSpinner.selectTab(position);
				}
			};
		}
		// The spinner is rebound on every run, because its view is new after each recreation.
		tabSpinner.setTabAdapter(tabGroup);
	}

	/**
	 * Keeps the adapter, spinner and tab strip on the same page; each is skipped while still null.
	 */
	@Override
	void onSelectPage(int position) {
		if (tabController != null) {
			tabController.onPageSelected(position);
		}
		if (tabSpinner != null) {
			tabSpinner.selectTab(position);
		}
		if (tabGroup != null) {
			tabGroup.selectTab(position);
		}
	}

	/**
	 * Toggles the side menu only when the host is a SlidingFragmentActivity; otherwise it does
	 * nothing.
	 */
	@Click
	void toggleMenu() {
		   FragmentActivity fragmentActivity = getActivity();
	        if (fragmentActivity instanceof SlidingFragmentActivity) {
	          ((SlidingFragmentActivity) fragmentActivity).toggle();
	        }
	}

}
