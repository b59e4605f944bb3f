/*
 * Collects fragment arguments in a Bundle and builds a CriteriaFilterFragment with them; the
 * package-private constructor means instances come from CriteriaFilterFragment.builder().
 */
package com.cyratra.miju.ui.client2;

import android.os.Bundle;

import com.cyratra.miju.enums.TradeType;

public class CriteriaFilterFragmentBuilder {
    private Bundle mArgs = new Bundle();

    CriteriaFilterFragmentBuilder() {
    }

    public HouseQueryFragment build() {
        CriteriaFilterFragment fragment_ = new CriteriaFilterFragment();
        fragment_.setArguments(this.mArgs);
        return fragment_;
    }

    public CriteriaFilterFragmentBuilder setSaleRentType(TradeType saleRentType) {
        this.mArgs.putSerializable("saleRentType", saleRentType);
        return this;
    }
}
