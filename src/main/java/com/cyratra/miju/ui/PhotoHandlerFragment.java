/*
 * Concrete rent-mode photo fragment that binds the inherited view fields to ids in
 * house_tag_browse_layout and attaches two click listeners. onCreate first assigns the
 * notification and account services, onCreateView reuses the base view or inflates the layout, and
 * onViewCreated runs setupViews, whose final initViews call hides and fills the views. builder()
 * returns a PhotoBackListener, which creates instances of this class.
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

public final class PhotoHandlerFragment extends PhotoHandler {
  private View rootView;

  private void initPreferences(final Bundle savedInstanceState) {
    // Assigned before super.onCreate so that base code running in onCreate already has both
    // services.
    dataService = NotificationService.getInstance(getActivity());
    accountService = AccountServiceImpl.getInstance(getActivity());
  }

  public static PhotoBackListener builder() {
    return new PhotoBackListener();
  }

  /**
   * Views must be assigned before initViews, which reads them; services are refreshed and
   * initialised before initViews calls getCurrentUser.
   */
  private void setupViews() {
    // Several fields are bound to ids of another name, for example placeholderText to detailText
    // and secondaryText to subtitleText, so a field name does not give its layout id.
    filterLayout = (LinearLayout) findView(R.id.queryFilterLayout);
    headerLayout = (LinearLayout) findView(R.id.headerLayout);
    backButton = (ImageButton) findView(R.id.backButton);
    viewPager = (CustomSlideViewPager) findView(R.id.viewPager);
    titleText = (TextView) findView(R.id.titleText);
    countText = (TextView) findView(R.id.countText);
    firstIcon = (ImageView) findView(R.id.firstIcon);
    placeholderText = (TextView) findView(R.id.detailText);
    secondIcon = (ImageView) findView(R.id.secondIcon);
    secondaryText = (TextView) findView(R.id.subtitleText);
    addButton = (ImageButton) findView(R.id.addButton);
    menuButton = (ImageButton) findView(R.id.menuButton);
    primaryButton = (Button) findView(R.id.primaryButton);
    countButton = (Button) findView(R.id.countButton);
    {
      {
        // The add button is hidden on this screen, so the sort sheet hangs on filterButton. The
        // null check leaves a view without a listener if the layout lacks this id or rootView is
        // null.
        View view = findView(R.id.filterButton);
        if (view != null) {
          view.setOnClickListener(new PhotoScanState(PhotoHandlerFragment.this));
        }
      }
      {
        // The back button, also stored in backButton above, gets the listener that forwards to
        // onMenuClick.
        View view = findView(R.id.backButton);
        if (view != null) {
          view.setOnClickListener(new PhotoScanThread(PhotoHandlerFragment.this));
        }
      }
    }
    ((NotificationService)dataService).refresh();
    ((AccountServiceImpl)accountService).init();
    initViews();
  }

  public View findView(final int id) {
    // Null before onCreateView sets rootView or when the id is absent; the blocks above skip the
    // listener on null.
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
      // Inflated only when the base class returns no view; attachToRoot is false, so the framework
      // adds it to container.
      rootView = inflater.inflate(R.layout.house_tag_browse_layout, container, false);
    }
    return rootView;
  }

  @Override
  public void onViewCreated(final View view, final Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Runs after the base onViewCreated, by which time rootView is set and findView can resolve
    // ids.
    setupViews();
  }
}
