/*
 * Concrete rental-list fragment that wires its views by hand. onCreate fetches the
 * NotificationService singleton as dataService, and onCreateView keeps the parent's view or
 * inflates the rental layout. onViewCreated then binds the fields and five click listeners before
 * running initViews. That order matters, because the refresh call and initViews read the service
 * and fields set in the earlier steps.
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

public final class NewHouseListFragment extends HouseListFragment {
    /**
     * View returned by onCreateView; every lookup in findView goes through it.
     */
    private View rootView;

    /**
     * Fields are bound first because initViews, called last, writes into rightText and titleText.
     */
    private void initViews9() {
        countText = (TextView)findView(2131100236);
        menuButton = (ImageButton)findView(R.id.menu_button);
        rightText = (TextView)findView(2131100171);
        viewPager = (CustomSlideViewPager)findView(2131100238);
        titleText = (TextView)findView(2131100235);
        filterLayout = (LinearLayout)findView(2131099793);
        headerLayout = (LinearLayout)findView(R.id.top_layout);
        // Each listener is attached only when its view exists in the layout, so a missing id is
        // skipped rather than failing.
        View _tempView = findView(2131100173);
        if(_tempView != null) {
            _tempView.setOnClickListener(new NewHouseListFirstClickListener(this));
        }

        // This is the same view that is bound to rightText, so tapping the "新建" label starts
        // adding a house.
        _tempView = findView(2131100171);
        if(_tempView != null) {
            _tempView.setOnClickListener(new NewHouseListSecondClickListener(this));
        }

        _tempView = findView(R.id.menu_button);
        if(_tempView != null) {
            _tempView.setOnClickListener(new NewHouseListThirdClickListener(this));
        }

        _tempView = findView(R.id.right_image);
        if(_tempView != null) {
            _tempView.setOnClickListener(new NewHouseListFourthClickListener(this));
        }

        _tempView = findView(R.id.filter_text_view);
        if(_tempView != null) {
            _tempView.setOnClickListener(new NewHouseListFifthClickListener(this));
        }
        ((NotificationService)dataService).refresh();
        initViews();
    }

    public View findView(int id) {
        // Returns null before onCreateView has stored the root, and for ids that are not in the
        // layout.
        return rootView == null? null : rootView.findViewById(id);
    }

    private void initServices(Bundle savedInstanceState) {
        dataService = NotificationService.getInstance(getActivity());
    }

    public static NewHouseListFragmentBuilder newBuilder() {
        return new NewHouseListFragmentBuilder();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The service must be set before the parent's onCreate runs, well ahead of view binding.
        initServices(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent's view is used when it supplies one; otherwise the rental layout is inflated
        // without attaching it, since the framework attaches the returned view to the container.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if(rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_frame_rent, container, false);
        }

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews9();
    }
}
