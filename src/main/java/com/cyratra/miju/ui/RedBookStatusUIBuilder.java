/*
 * Concrete open-house fragment that binds the inherited views of RedBookBackListener to
 * house_tag_browse_layout and attaches two click listeners. onCreate assigns the notification and
 * account services before the base onCreate; onCreateView reuses the base view or inflates the
 * layout. onViewCreated runs setupViews, which refreshes and initialises both services and then
 * calls initViews, so the current user is read from a prepared account service.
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

public final class RedBookStatusUIBuilder extends RedBookBackListener {
  private View rootView;

  private void initPreferences(final Bundle savedInstanceState) {
    // Both services must be set before super.onCreate; the casts in setupViews hold because these
    // are the instances assigned here.
    dataService = NotificationService.getInstance(getActivity());
    accountService = AccountServiceImpl.getInstance(getActivity());
  }

  public static RedBookStatusBuilder builder() {
    return new RedBookStatusBuilder();
  }

  private void setupViews() {
    filterLayout = (LinearLayout) findView(R.id.queryFilterLayout);
    headerLayout = (LinearLayout) findView(R.id.headerLayout);
    backButton = (ImageButton) findView(R.id.backButton);
    menuButton = (ImageButton) findView(R.id.menuButton);
    viewPager = (CustomSlideViewPager) findView(R.id.viewPager);
    placeholderText = (TextView) findView(R.id.detailText);
    // placeholderText reads detailText and secondaryText reads subtitleText, so field names do not
    // match the ids.
    secondaryText = (TextView) findView(R.id.subtitleText);
    addButton = (ImageButton) findView(R.id.addButton);
    titleText = (TextView) findView(R.id.titleText);
    countText = (TextView) findView(R.id.countText);
    primaryButton = (Button) findView(R.id.primaryButton);
    firstIcon = (ImageView) findView(R.id.firstIcon);
    secondIcon = (ImageView) findView(R.id.secondIcon);
    countButton = (Button) findView(R.id.countButton);
    {
      {
        View view = findView(R.id.backButton);
        if (view != null) {
          view.setOnClickListener(new RedBookStatusMenuClick(RedBookStatusUIBuilder.this));
        }
      }
      {
        // The add button is hidden on this screen, so the sort sheet hangs on filterButton.
        View view = findView(R.id.filterButton);
        if (view != null) {
          view.setOnClickListener(new RedBookStatusAddClick(RedBookStatusUIBuilder.this));
        }
      }
    }
    ((NotificationService)dataService).refresh();
    ((AccountServiceImpl)accountService).init();
    // Runs last so that initViews, which calls getCurrentUser and hides views, sees bound fields
    // and an initialised account service.
    initViews();
  }

  public View findView(final int id) {
    // Null while rootView is unset or the id is missing; both listener blocks check for that.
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
      // Inflated only if the base returned null; attachToRoot is false because the framework
      // attaches it.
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
