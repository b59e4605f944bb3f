/*
 * Opens the house homepage for a tapped requirement row, or shows a toast when the client has
 * deleted it. The row holder comes from the clicked view's tag, and the house, requirement,
 * client, saved flag and requirement id are passed through the intent builder before the screen
 * starts for a result.
 */
package com.cyratra.miju.ui.house;

import android.app.Activity;
import android.view.View;

import com.cyratra.miju.domain.HouseRequirement;
import com.cyratra.miju.util.CommonUtils;

class OpenHouseClickListener implements View.OnClickListener {
    final HouseRequirementAdapter adapter;

    OpenHouseClickListener(HouseRequirementAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        HouseRequirementHolder holder = CommonUtils.getViewTag(
                view, HouseRequirementHolder.class);
        Activity activity = adapter.delegate.getActivity();
        HouseRequirement house = holder.requirement;
        if (house.clientDelete) {
            adapter.delegate.showToast("客户已删除该房源");
        } else {
            HouseHomepageIntentBuilder builder = HouseHomepageUI_.createIntentBuilder(activity);
            builder.withHouse(house.houseInfo);
            builder.withHouseRequirement(house);
            builder.withBrokerClient(house.client);
            // The list entry is always opened with isReq false, while the saved flag follows
            // isReceived.
            builder.withIsReq(false);
            builder.withIsSave(house.isReceived);
            builder.withReqId(house.id);

            // Request code 1414, the same one SaveHouseTask uses for its edit screen.
            builder.startForResult(1414);
        }
    }
}
