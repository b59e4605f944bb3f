/*
 * Requirement-query fragment fixed to rental mode, set in the constructor before any setup reads
 * it; its initViews only runs the parent setup.
 */
package com.cyratra.miju.ui;

import com.cyratra.miju.R;
import com.cyratra.miju.enums.TradeType;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;

@EFragment(R.layout.fragment_renter_rented)
public class RentedHouseFragment extends HouseQueryReqFragment {

    public RentedHouseFragment() {
        mode = TradeType.RENT;
    }

    @Override
    @AfterViews
    public void initViews() {
        super.initViews();
    }

}
