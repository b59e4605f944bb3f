/*
 * Concrete fragment for client_frame_layout that binds the inherited view fields and attaches
 * three click listeners. Creation runs in a fixed order: onCreate assigns the config and account
 * services before the base onCreate, onCreateView keeps the base view or inflates the layout, and
 * onViewCreated calls setupViews, which binds views, refreshes and initialises both services and
 * only then runs initViews. Badge updates are posted to a Handler and reach the inherited
 * setBadgeCount through a private bridge.
 */
package com.cyratra.miju.ui;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyratra.miju.R;
import com.cyratra.miju.service.AccountServiceImpl;
import com.cyratra.miju.service.ConfigService;
import com.cyratra.miju.ui.common.CustomSlideViewPager;
import com.cyratra.miju.ui.common.SpinnerDropdownButton;

public final class ClientFrame_ extends ClientFrameFragment {
  private View rootView;

  /**
   * Built with the no-argument constructor, so it posts to the Looper of the thread that created
   * the fragment; badge updates queued from another thread run on that thread.
   */
  private Handler handler = new Handler();

  private void initPreferences(final Bundle savedInstanceState) {
    statisticsService = ConfigService.getInstance(getActivity());
    accountService = AccountServiceImpl.getInstance(getActivity());
  }

  // lets the posted runnable reach the inherited setBadgeCount
  static void callSuperSetBadgeCount(final ClientFrame_ fragment, final long count) {
    fragment.superSetBadgeCount(count);
  }

  public static ClientFrameBuilder builder() {
    return new ClientFrameBuilder();
  }

  private void setupViews() {
    viewPager = (CustomSlideViewPager) findView(R.id.clientViewPager);
    bottomBar = (LinearLayout) findView(R.id.bottomBar);
    countText = (TextView) findView(R.id.clientCountText);
    tabCountOne = (TextView) findView(R.id.tabCountOne);
    tabCountTwo = (TextView) findView(R.id.tabCountTwo);
    tabCountThree = (TextView) findView(R.id.tabCountThree);
    tabSpinner = (SpinnerDropdownButton) findView(R.id.spinnerButton);
    menuButton = (ImageButton) findView(R.id.backButton);
    tabCountFour = (TextView) findView(R.id.tabCountFour);
    badgeView = (TextView) findView(R.id.tabCountSix);
    tabCountFive = (TextView) findView(R.id.tabCountFive);
    {
      {
        View view = findView(R.id.tabCountSeven);
        if (view != null) {
          view.setOnClickListener(new ClientFrameAddClickListener(ClientFrame_.this));
        }
      }
      {
        View view = findView(R.id.sortButton);
        if (view != null) {
          view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              onSortClick();
            }
          });
        }
      }
      {
        View view = findView(R.id.backButton);
        if (view != null) {
          view.setOnClickListener(new ClientFrameMenuClickListener(ClientFrame_.this));
        }
      }
    }
    ((ConfigService)statisticsService).refresh();
    ((AccountServiceImpl)accountService).init();
    initViews();
  }

  @Override
  public void setBadgeCount(final long count) {
    // This only queues the update with this fragment and the count; the inherited display changes
    // later, when the Handler's thread runs the runnable, never inside this call.
    handler.post(new ClientFrameDelayRunnable(ClientFrame_.this, count));
  }

  public View findView(final int id) {
    // Returns null until onCreateView has stored rootView, and for any id the layout lacks, which
    // is why each listener above is attached only after a null check.
    return rootView == null ? null : rootView.findViewById(id);
  }

  @Override
  public void onCreate(final Bundle savedInstanceState) {
    // Services are assigned before super.onCreate so that base code run from onCreate already sees
    // them.
    initPreferences(savedInstanceState);
    super.onCreate(savedInstanceState);
  }

  @Override
  public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
      final Bundle savedInstanceState) {
    rootView = super.onCreateView(inflater, container, savedInstanceState);
    if (rootView == null) {
      rootView = inflater.inflate(R.layout.client_frame_layout, container, false);
    }
    return rootView;
  }

  @Override
  public void onViewCreated(final View view, final Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    setupViews();
  }

  private void superSetBadgeCount(final long count) {
    // A private method of this class is the only way to reach the base implementation, because
    // calling setBadgeCount on the instance would dispatch to the override above and post again.
    super.setBadgeCount(count);
  }

  /**
   * Bridge for ClientFrameDelayRunnable.
   */
  void updateUnread(final long count) {
    callSuperSetBadgeCount(this, count);
  }
}
