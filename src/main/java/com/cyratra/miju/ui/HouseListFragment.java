/*
 * HouseFrameFragment variant fixed to rental mode; after the parent setup it labels the right
 * action and the title for the full rental-house list and records itself in instance7.
 */
package com.cyratra.miju.ui;

import com.cyratra.miju.R;
import com.cyratra.miju.enums.TradeType;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;

/**
 * 所有出租房
 */
@EFragment(R.layout.fragment_frame_rent)
public class HouseListFragment extends HouseFrameFragment {

    public static HouseListFragment instance7;

    public HouseListFragment() {
        // Set in the constructor so the mode is in place before any lifecycle setup reads it.
        mode = TradeType.RENT;
    }

    @Override
    @AfterViews
    public void initViews() {
        // Parent setup runs first so rightText and titleText are bound before their text is set.
        super.initViews();
        rightText.setText("新建");
        titleText.setText("全部出租房");

        instance7 = this;
    }
}
