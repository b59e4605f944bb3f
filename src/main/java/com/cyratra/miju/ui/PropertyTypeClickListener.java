/*
 * Concrete sale-mode fragment that binds the inherited view fields of PropertySelect2UIBuilder to
 * house_tag_browse_layout and attaches four click listeners. onCreate assigns the notification and
 * account services and runs afterInject before the base onCreate; onCreateView keeps the base view
 * or inflates the layout. onViewCreated calls setupViews, which refreshes and initialises the
 * services and ends with initViews, so the user is known before onResume counts houses.
 */
package com.cyratra.miju.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyratra.miju.R;
import com.cyratra.miju.service.AccountServiceImpl;
import com.cyratra.miju.service.NotificationService;
import com.cyratra.miju.ui.common.CustomSlideViewPager;

public final class PropertyTypeClickListener extends PropertySelect2UIBuilder {
  private View rootView;

  private void initPreferences(final Bundle savedInstanceState) {
    dataService = NotificationService.getInstance(getActivity());
    // afterInject runs only once both services are assigned and still before super.onCreate.
    accountService = AccountServiceImpl.getInstance(getActivity());
    afterInject();
  }

  public static RedBookStatusCallback builder() {
    return new RedBookStatusCallback();
  }

  private void setupViews() {
    countText = (TextView) findView(R.id.countText);
    viewPager = (CustomSlideViewPager) findView(R.id.viewPager);
    placeholderText = (TextView) findView(R.id.detailText);
    filterLayout = (LinearLayout) findView(R.id.queryFilterLayout);
    headerLayout = (LinearLayout) findView(R.id.headerLayout);
    backButton = (ImageButton) findView(R.id.backButton);
    menuButton = (ImageButton) findView(R.id.menuButton);
    addButton = (ImageButton) findView(R.id.addButton);
    titleText = (TextView) findView(R.id.titleText);
    subtitleText = (TextView) findView(R.id.subtitleText);
    secondIcon = (ImageView) findView(R.id.secondIcon);
    countButton = (Button) findView(R.id.countButton);
    primaryButton = (Button) findView(R.id.primaryButton);
    firstIcon = (ImageView) findView(R.id.firstIcon);
    {
      {
        // Mapping set below: menuButton to onAddHouseClick, backButton to onMenuClick, addButton
        // to onSortClick and rightText to onFilterClick.
        View view = findView(R.id.menuButton);
        if (view != null) {
          view.setOnClickListener(new PropertyType(PropertyTypeClickListener.this));
        }
      }
      {
        View view = findView(R.id.backButton);
        if (view != null) {
          view.setOnClickListener(new PropertyTypeConfirmListener(PropertyTypeClickListener.this));
        }
      }
      {
        View view = findView(R.id.addButton);
        if (view != null) {
          view.setOnClickListener(new PropertyTypeBackListener(PropertyTypeClickListener.this));
        }
      }
      {
        // rightText is not bound to a field here; its listener is attached only if the layout has
        // that id, otherwise findView returns null and the step is skipped.
        View view = findView(R.id.rightText);
        if (view != null) {
          view.setOnClickListener(new PropertyTypeUIBuilder(PropertyTypeClickListener.this));
        }
      }
    }
    ((NotificationService)dataService).refresh();
    ((AccountServiceImpl)accountService).init();
    // Last step, after both services are prepared, because initViews asks accountService for the
    // current user.
    initViews();
  }

  public View findView(final int id) {
    // Null before onCreateView has stored rootView; callers skip null views.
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
      // Fallback when the base class returns no view; it is not attached, the framework adds it to
      // container.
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
