/*
 * Concrete sale frame that binds the inherited views to rent_frame_layout and attaches five click
 * listeners. onCreate assigns the notification service before the base onCreate, onCreateView
 * reuses the base view or inflates the layout, and onViewCreated runs setupViews, which refreshes
 * the service and then calls initViews, where the title is set.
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

public final class SaleFrameFragmentImpl extends SaleFrameFragment {
  private View rootView;

  /**
   * Called before super.onCreate so dataService is ready for base code.
   */
  private void initPreferences(final Bundle savedInstanceState) {
    dataService = NotificationService.getInstance(getActivity());
  }

  public static SaleFrameBuilder builder() {
    return new SaleFrameBuilder();
  }

  private void setupViews() {
    // Ids here use frame-specific names, for example headerLayout from frameHeaderLayout and
    // countText from sectionText, and menuButton is bound to the backButton id.
    rightText = (TextView) findView(R.id.rightText);
    headerLayout = (LinearLayout) findView(R.id.frameHeaderLayout);
    filterLayout = (LinearLayout) findView(R.id.frameContentLayout);
    viewPager = (CustomSlideViewPager) findView(R.id.frameViewPager);
    menuButton = (ImageButton) findView(R.id.backButton);
    countText = (TextView) findView(R.id.sectionText);
    titleText = (TextView) findView(R.id.frameTitleText);
    {
      {
        // Listener mapping: rightText to onAddHouseClick, backButton to onMenuClick,
        // requirementButton to onRequirementClick, filterButton to onFilterClick and sortButton to
        // onSortClick; each is skipped if findView returns null.
        View view = findView(R.id.rightText);
        if (view != null) {
          view.setOnClickListener(new SaleFrameAddClick(SaleFrameFragmentImpl.this));
        }
      }
      {
        View view = findView(R.id.backButton);
        if (view != null) {
          view.setOnClickListener(new SaleFrameMenuClick(SaleFrameFragmentImpl.this));
        }
      }
      {
        View view = findView(R.id.requirementButton);
        if (view != null) {
          view.setOnClickListener(new SaleFrameRequirementClick(SaleFrameFragmentImpl.this));
        }
      }
      {
        View view = findView(R.id.filterButton);
        if (view != null) {
          view.setOnClickListener(new SaleFrameFilterClick(SaleFrameFragmentImpl.this));
        }
      }
      {
        View view = findView(R.id.sortButton);
        if (view != null) {
          view.setOnClickListener(new SaleFrameSortClick(SaleFrameFragmentImpl.this));
        }
      }
    }
    ((NotificationService)dataService).refresh();
    // initViews comes after the fields are bound, since SaleFrameFragment.initViews writes to
    // titleText.
    initViews();
  }

  public View findView(final int id) {
    // Null before onCreateView sets rootView.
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
      // Inflated only when the base returns null, and not attached to container.
      rootView = inflater.inflate(R.layout.rent_frame_layout, container, false);
    }
    return rootView;
  }

  @Override
  public void onViewCreated(final View view, final Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    setupViews();
  }
}
