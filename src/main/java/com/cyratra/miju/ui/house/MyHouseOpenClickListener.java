package com.cyratra.miju.ui.house;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.cyratra.miju.domain.BrokerHouse;
import com.cyratra.miju.enums.HouseState;
import com.cyratra.miju.util.CommonUtils;

/**
 * Opens a house homepage for the house bound to the clicked row, which must carry a
 * HouseItemHolder tag.
 */
class MyHouseOpenClickListener implements View.OnClickListener {
	final AcceptShareHouseAdapter parent;

	MyHouseOpenClickListener(AcceptShareHouseAdapter parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(View view) {
        HouseItemHolder holder = CommonUtils.getViewTag(view, HouseItemHolder.class);
        FragmentActivity activity = this.parent.fragment.getActivity();
        MyHouseHomepageUIBuilder builder = MyHouseHomepageUI_.builder(activity);
        BrokerHouse bh = holder.brokerHouse;
        // The house type is set only for unreceived and valid states; any other status starts the
        // page without one.
        if (bh.status == HouseState.UN_RECEIVED_HOUSE.value) {
        	builder.setHouseType(HouseType.COLLEAGE_HOUSE);
        } else if (bh.status == HouseState.VALID_HOUSE.value) {
        	builder.setHouseType(HouseType.BROKER_HOUSE);
        }
        long brokerHouseId = bh.id;
        builder.setBrokerHouseId(brokerHouseId);
        builder.start();
	}
}
