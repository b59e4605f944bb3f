/*
 * Links the client homepage's ViewPager to its row of tab buttons in both directions: choosing a
 * button scrolls the pager, and a page change selects the matching button. The constructor
 * registers this object as both the pager's adapter and its page listener. The page count follows
 * ui.buttonList. Every page is a ClientRequirementFragment built for the screen's client and
 * client id.
 */
package com.cyratra.miju.ui.client;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.cyratra.miju.ui.common.OnChoiceSelectedListener;
import com.cyratra.miju.ui.common.SingleChoiceGroup;
import com.cyratra.miju.ui.client2.ClientRequirementFragment;
import com.cyratra.miju.ui.client2.ClientRequirementFragmentBuilder;

class ClientHomepagePagerAdapter2 extends FragmentPagerAdapter implements
		ViewPager.OnPageChangeListener, OnChoiceSelectedListener {
	final ClientHomepageUI ui;
	private final ViewPager pager;

	public ClientHomepagePagerAdapter2(ClientHomepageUI clienthomepageui,
			FragmentActivity activity, SingleChoiceGroup choicegroup,
			ViewPager viewpager) {
		super(activity.getSupportFragmentManager());
		ui = clienthomepageui;
		pager = viewpager;
		pager.setAdapter(this);
		pager.setOnPageChangeListener(this);
	}

	public void onChoiceSelected(View view, int i) {
		// true makes the pager animate to the chosen page instead of jumping.
		pager.setCurrentItem(i, true);
	}

	public int getCount() {
		// Adding or removing buttons changes the number of pages.
		return ui.buttonList.size();
	}


	@Override
	public Fragment getItem(int arg0) {
		ClientRequirementFragmentBuilder builder = ClientRequirementFragment
				.builder();

		builder.withBrokerClient(ui.client);
		builder.withCustomerId(ui.clientId);
		// Each built fragment is also written to the static ClientHomepageUI.detailViews, so that
		// field holds whichever page was created last.
		ClientHomepageUI.detailViews = builder.build();

		return ClientHomepageUI.detailViews;
	}

	public void onPageScrollStateChanged(int position) {
		
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
		
	}

	public void onPageSelected(int i) {
		// Keeps the button group in step when the user swipes between pages.
		ui.buttonGroup.select(i);
	}
}
