/*
 * Sale-mode house frame on rent_frame_layout whose initViews sets a fixed title after the base
 * setup and records the newest instance in a static field.
 */
package com.cyratra.miju.ui;

import com.cyratra.miju.R;
import com.cyratra.miju.enums.TradeType;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;

@EFragment(R.layout.rent_frame_layout)
public class SaleFrameFragment extends HouseFrameFragment {

    public static SaleFrameFragment instance;

    public SaleFrameFragment() {
        mode = TradeType.SALE;
    }

    @AfterViews
    @Override
    public void initViews() {
        super.initViews();
        titleText.setText("全部二手房");
        instance = SaleFrameFragment.this;
    }
}
