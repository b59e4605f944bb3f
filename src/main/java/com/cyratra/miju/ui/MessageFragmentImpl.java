/*
 * Subclass of MessageFragment that wires the views by hand: onCreateView keeps the root view, and
 * onViewCreated looks each child up by id into the parent's fields, then calls setupTabs. The menu
 * button gets a ToggleMenuClickListener that routes taps to toggleMenu. findView reads rootView_,
 * so injection works only after onCreateView has stored it.
 */
package com.cyratra.miju.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.cyratra.miju.R;
import com.cyratra.miju.ui.common.CustomSlideViewPager;
import com.cyratra.miju.ui.common.SpinnerDropdownButton;

public final class MessageFragmentImpl extends com.cyratra.miju.ui.MessageFragment {

	  private View rootView_;

	  @Override
	  public void onCreate(Bundle savedInstanceState) {
	    // restoreInstanceState is empty, so nothing is restored from the saved state; it runs
	    // before super.onCreate.
	    restoreInstanceState(savedInstanceState);
	    super.onCreate(savedInstanceState);
	  }

	  @Override
	  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
	    // Keeps the parent's view when it made one; otherwise frame_message is inflated without
	    // attaching it, since the fragment manager adds it to the container.
	    rootView_ = super.onCreateView(inflater, container, savedInstanceState);
	    if (rootView_ == null) {
	      rootView_ = inflater.inflate(R.layout.frame_message, container, false);
	    }
	    return rootView_;
	  }

	  @Override
	  public void onViewCreated(View view, Bundle savedInstanceState) {
	    super.onViewCreated(view, savedInstanceState);
	    injectViews();
	  }

	  private void injectViews() {
	    {
	      // The listener is set only when ib_menu exists in the layout, while menuButton is
	      // assigned either way, possibly null.
	      View view_ = findView(R.id.ib_menu);
	      menuButton = (ImageButton) view_;
	      if (view_ != null) {
	        view_.setOnClickListener(new ToggleMenuClickListener(this));
	      }
	    }
	    tabSpinner = ((SpinnerDropdownButton) findView(R.id.tab_dropdown));
	    viewPager = ((CustomSlideViewPager) findView(R.id.viewPager));
	    sixthTab = ((TextView) findView(R.id.sixth_tab));
	    fifthTab = ((TextView) findView(R.id.fifth_tab));
	    thirdTab = ((TextView) findView(R.id.third_tab));
	    fourthTab = ((TextView) findView(R.id.fourth_tab));
	    secondTab = ((TextView) findView(R.id.second_tab));
	    firstTab = ((TextView) findView(R.id.first_tab));
	    // setupTabs runs last because it reads the tab views and the pager assigned above.
	    setupTabs();
	  }

	  public static MessageFragmentBuilder builder() {
	    return new MessageFragmentBuilder();
	  }

	  private void restoreInstanceState(Bundle savedInstanceState) {
	  }

	  public View findView(int id) {
	    // Before onCreateView stores a root view every lookup returns null, so fields injected
	    // that early stay null.
	    if (rootView_ == null) {
	      return null;
	    }
	    return rootView_.findViewById(id);
	  }

	}
