/*
 * Concrete sale-mode query fragment that binds inherited views from house_tag_browse_layout and
 * attaches three listeners: back goes to onMenuClick, the primary button to onSearchClick and the
 * count button to onResetClick. onCreate assigns the notification service and runs afterInject
 * before the base onCreate; onViewCreated then calls setupViews, which refreshes the service and
 * finally runs initViews.
 */
package com.cyratra.miju.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyratra.miju.R;
import com.cyratra.miju.service.NotificationService;
import com.cyratra.miju.ui.common.CustomSlideViewPager;

public final class PropertySearchWatcher extends SaleQueryReqFragment {
  private View rootView;

  /**
   * afterInject runs after the service is assigned and before super.onCreate.
   */
  private void initPreferences(final Bundle savedInstanceState) {
    dataService = NotificationService.getInstance(getActivity());
    afterInject();
  }

  public static PropertyItemClickListener builder() {
    return new PropertyItemClickListener();
  }

  private void setupViews() {
    // Field and id names differ here: rightText reads subtitleText, secondaryText reads countText
    // and hintText reads detailText.
    rightText = (TextView) findView(R.id.subtitleText);
    secondaryText = (TextView) findView(R.id.countText);
    headerLayout = (LinearLayout) findView(R.id.headerLayout);
    titleText = (TextView) findView(R.id.titleText);
    backButton = (ImageButton) findView(R.id.backButton);
    viewPager = (CustomSlideViewPager) findView(R.id.viewPager);
    hintText = (TextView) findView(R.id.detailText);
    filterLayout = (LinearLayout) findView(R.id.queryFilterLayout);
    {
      {
        View view = findView(R.id.backButton);
        if (view != null) {
          view.setOnClickListener(new PropertyListAdapter(PropertySearchWatcher.this));
        }
      }
      {
        View view = findView(R.id.primaryButton);
        if (view != null) {
          view.setOnClickListener(new PropertySearchRetryClick(PropertySearchWatcher.this));
        }
      }
      {
        View view = findView(R.id.countButton);
        if (view != null) {
          view.setOnClickListener(new PropertySelectBackListener(PropertySearchWatcher.this));
        }
      }
    }
    ((NotificationService)dataService).refresh();
    // Runs after refresh, so initViews gets the refreshed service and the views bound above.
    initViews();
  }

  public View findView(final int id) {
    // Null until onCreateView stores rootView, or when the id is missing; each listener above is
    // then skipped.
    return rootView == null ? null : rootView.findViewById(id);
  }

  @Override
  public void onCreate(final Bundle savedInstanceState) {
    initPreferences(savedInstanceState);
    super.onCreate(savedInstanceState);
  }

  @Override
  public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
      final Bundle savedInstanceState) {
    rootView = super.onCreateView(inflater, container, savedInstanceState);
    if (rootView == null) {
      // Inflated only when the base returns null and not attached to container, which the
      // framework does itself.
      rootView = inflater.inflate(R.layout.house_tag_browse_layout, container, false);
    }
    return rootView;
  }

  @Override
  public void onViewCreated(final View view, final Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    setupViews();
  }
}
