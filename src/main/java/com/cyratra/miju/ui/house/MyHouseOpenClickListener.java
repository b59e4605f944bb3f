/*
 * Opens the house homepage from a list row. It reads the row's HouseRowHolder tag, sets the house
 * type from the house's status and launches the screen for that house's id.
 */
package com.cyratra.miju.ui.house;

import android.app.Activity;
import android.view.View;

import com.cyratra.miju.domain.BrokerHouse;
import com.cyratra.miju.enums.HouseState;
import com.cyratra.miju.util.CommonUtils;

/**
 * Opens a house homepage for the house bound to the clicked row, which must carry a
 * HouseRowHolder tag.
 */
class MyHouseOpenClickListener implements View.OnClickListener {
	final AcceptShareHouseAdapter parent;

	MyHouseOpenClickListener(AcceptShareHouseAdapter parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(View view) {
        HouseRowHolder holder = CommonUtils.getViewTag(view, HouseRowHolder.class);
        // The launching activity comes from the adapter's owner, not from the clicked view.
        Activity activity = this.parent.owner.getActivity();
        MyHouseHomepageUIBuilder builder = MyHouseHomepageUI_.builder(activity);
        BrokerHouse bh = holder.house;
        // Statuses other than un-received and valid set no house type on the builder, so only the
        // id is passed for them.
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
