/*
 * Concrete rent-order fragment that wires its views by hand. onCreate fetches the
 * NotificationService and AccountServiceImpl singletons, and onCreateView keeps the parent's view
 * or inflates the rented layout. onViewCreated then binds every field and four click listeners,
 * refreshes both services and runs initViews. The order matters because the refresh calls need the
 * services from onCreate, and initViews and onResume use both the services and the bound buttons
 * and icons.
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

public final class RentOrderListFragment extends RentOrderFragment {
    private View rootView;

    /**
     * Fields are bound before initViews, which hides firstButton and the icons and makes
     * countButton non-clickable.
     */
    private void bindViews() {
        filterLayout = (LinearLayout)findView(2131099732);
        footerLayout = (LinearLayout)findView(R.id.bottom_layout);
        titleText = (TextView)findView(2131100270);
        addButton = (ImageButton)findView(R.id.add_button);
        countText = (TextView)findView(2131100269);
        menuButton = (ImageButton)findView(R.id.menu_button);
        placeholderText = (TextView)findView(R.id.renter_hint_text);
        subtitleText = (TextView)findView(R.id.client_header);
        viewPager = (CustomSlideViewPager)findView(2131100273);
        secondIcon = (ImageView)findView(R.id.bottom_icon_two);
        countButton = (Button)findView(R.id.bottom_button);
        firstIcon = (ImageView)findView(R.id.bottom_icon_one);
        firstButton = (Button)findView(2131100012);
        // A listener is attached only when its view is in the layout; a missing id is skipped.
        View _tempView = findView(R.id.add_button);
        if(_tempView != null) {
            _tempView.setOnClickListener(new RentOrderFirstClickListener(this));
        }

        _tempView = findView(R.id.menu_button);
        if(_tempView != null) {
            _tempView.setOnClickListener(new RentOrderSecondClickListener(this));
        }

        _tempView = findView(R.id.filter_layout);
        if(_tempView != null) {
            _tempView.setOnClickListener(new RentOrderThirdClickListener(this));
        }

        _tempView = findView(2131100171);
        if(_tempView != null) {
            _tempView.setOnClickListener(new RentOrderFourthClickListener(this));
        }
        ((NotificationService)dataService).refresh();
        ((AccountServiceImpl)accountService).refresh();
        initViews();
    }

    public View findView(int id) {
        // Returns null before onCreateView has stored the root, and for ids that are not in the
        // layout.
        return rootView == null? null : rootView.findViewById(id);
    }

    /**
     * Account service is set here because initViews reads the current user from it.
     */
    private void initServices(Bundle savedInstanceState) {
        dataService = NotificationService.getInstance(getActivity());
        accountService = AccountServiceImpl.getInstance(getActivity());
        // Called only after both services are assigned.
        afterInject();
    }

    public static RentOrderFragmentBuilder newBuilder() {
        return new RentOrderFragmentBuilder();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Services are set before the parent's onCreate, ahead of any view binding.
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
