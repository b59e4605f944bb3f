package com.cyratra.miju.ui;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.cyratra.miju.ui.client2.HouseEditFragment3;
import com.cyratra.miju.ui.common.OnChoiceSelectedListener;
import com.cyratra.miju.ui.common.SingleChoiceGroup;

/**
 * One page per tab button of the broker profile; the page is the broker's own profile. A tab
 * click turns the pager and a swipe selects the tab, so both stay on the same index.
 */
class BrokerProfilePagerAdapter extends FragmentPagerAdapter implements OnChoiceSelectedListener,
        ViewPager.OnPageChangeListener {

    final BrokerProfileUI ui;

    private final SingleChoiceGroup tabGroup;

    private final ViewPager pager;

    BrokerProfilePagerAdapter(BrokerProfileUI ui, BrokerProfileUI activity, SingleChoiceGroup tabGroup,
                              ViewPager pager) {
        // The pages live in the activity's fragment manager.
        super(activity.getSupportFragmentManager());
        this.ui = ui;
        this.tabGroup = tabGroup;
        this.pager = pager;
        // The adapter wires itself into the pager. setOnPageChangeListener keeps a single
        // listener, so this replaces any set before.
        pager.setAdapter(this);
        pager.setOnPageChangeListener(this);
    }

    @Override
    public int getCount() {
        // One page per tab button, so the pager and the tab group have the same count.
        return ui.tabButtons.size();
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only for a position with no fragment yet in the manager,
        // so each page is built once per position.
        return HouseEditFragment3.builder().build();
    }

    @Override
    public void onChoiceSelected(View selectedView, int index) {
        pager.setCurrentItem(index);
    }

    @Override
    public void onPageSelected(int position) {
        tabGroup.select(position);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
