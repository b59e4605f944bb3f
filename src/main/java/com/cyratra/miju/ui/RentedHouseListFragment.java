/*
 * Concrete rented-house fragment that wires its views by hand. onCreate fetches the
 * NotificationService singleton and calls afterInject, and onCreateView keeps the parent's view or
 * inflates the rented layout. onViewCreated then binds the fields and three click listeners,
 * refreshes the service and runs initViews. Running initViews last lets it use the fields bound
 * just before it.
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

public final class RentedHouseListFragment extends RentedHouseFragment {
    private View rootView;

    private void bindViews() {
        rightText = (TextView)findView(R.id.client_header);
        titleText = (TextView)findView(2131100270);
        secondaryText = (TextView)findView(2131100269);
        hintText = (TextView)findView(R.id.renter_hint_text);
        menuButton = (ImageButton)findView(R.id.menu_button);
        viewPager = (CustomSlideViewPager)findView(2131100273);
        filterLayout = (LinearLayout)findView(R.id.bottom_layout);
        // Each listener is attached only when its view is in the layout; a missing id is skipped.
        View _tempView = findView(2131100012);
        if(_tempView != null) {
            _tempView.setOnClickListener(new RentedHouseFirstClickListener(this));
        }

        _tempView = findView(R.id.menu_button);
        if(_tempView != null) {
            _tempView.setOnClickListener(new RentedHouseSecondClickListener(this));
        }

        _tempView = findView(R.id.bottom_button);
        if(_tempView != null) {
            _tempView.setOnClickListener(new RentedHouseThirdClickListener(this));
        }
        ((NotificationService)dataService).refresh();
        initViews();
    }

    public View findView(int id) {
        // Returns null before onCreateView has stored the root, and for ids that are not in the
        // layout.
        return rootView == null? null : rootView.findViewById(id);
    }

    /**
     * The service is set in onCreate, before the views exist.
     */
    private void initServices(Bundle savedInstanceState) {
        dataService = NotificationService.getInstance(getActivity());
        // Called once dataService is assigned.
        afterInject();
    }

    public static RentedHouseFragmentBuilder newBuilder() {
        return new RentedHouseFragmentBuilder();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // initServices runs first so afterInject sees the service before the parent's onCreate.
        initServices(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent's view is used when it supplies one; otherwise the rented layout is inflated
        // without attaching it to the container.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if(rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_renter_rented, container, false);
        }

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews();
    }
}
