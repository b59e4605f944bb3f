/*
 * Sale-mode query fragment on house_tag_browse_layout; its constructor sets the mode and its
 * initViews adds nothing beyond the base setup.
 */
package com.cyratra.miju.ui;

import com.cyratra.miju.R;
import com.cyratra.miju.enums.TradeType;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;

@EFragment(R.layout.house_tag_browse_layout)
public class SaleQueryReqFragment extends HouseQueryReqFragment {

    public SaleQueryReqFragment() {
        mode = TradeType.SALE;
    }

    @AfterViews
    @Override
    public void initViews() {
        super.initViews();
    }
}
