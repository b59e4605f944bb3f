/*
 * Connects the client homepage's ViewPager and its tab group so each one drives the other: swiping
 * to a page selects the matching tab, and picking a tab scrolls the pager with animation. The
 * constructor installs the adapter as both the pager's adapter and its page-change listener, so
 * constructing it is enough to wire the pager. The page count follows the number of tab buttons.
 * Every page is a customer requirement fragment built for the owner's customer id.
 */
package com.cyratra.miju.ui.client;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.cyratra.miju.ui.client2.CustomerRequirementFragment;
import com.cyratra.miju.ui.client2.CustomerRequirementFragmentBuilder;
import com.cyratra.miju.ui.common.OnChoiceSelectedListener;
import com.cyratra.miju.ui.common.SingleChoiceGroup;

class ClientHomepagePagerAdapter extends FragmentPagerAdapter implements ViewPager.OnPageChangeListener, OnChoiceSelectedListener {
  final MyClientHomepageUI owner;
  private final ViewPager pager;

  public ClientHomepagePagerAdapter(MyClientHomepageUI owner2,FragmentActivity activity, SingleChoiceGroup group, ViewPager pager) {
    super(activity.getSupportFragmentManager());
    this.owner = owner2;
    this.pager = pager;
    this.pager.setAdapter(this);
    this.pager.setOnPageChangeListener(this);
  }

  @Override
  public int getCount() {
    return this.owner.tabButtons.size();
  }

  @Override
  public Fragment getItem(int position) {
    CustomerRequirementFragmentBuilder builder = CustomerRequirementFragment.createBuilder();
    // A customerId of 0 is treated as unset, and the builder is left without an id.
    if (this.owner.customerId != 0) {
      builder.setCustomerId(this.owner.customerId);
    }
    // Each created page overwrites the shared static detailFragment, so it always holds the most
    // recently built fragment.
    MyClientHomepageUI.detailFragment =  builder.build();
    return MyClientHomepageUI.detailFragment;
  }

  @Override
  public void onPageScrollStateChanged(int arg0) {
  }

  @Override
  public void onPageScrolled(int arg0, float arg1, int arg2) {
  }

  @Override
  public void onPageSelected(int position) {
    this.owner.tabGroup.select(position);
  }

  @Override
  public void onChoiceSelected(View view, int position) {
    this.pager.setCurrentItem(position, true);
  }
}
