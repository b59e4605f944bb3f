package com.cyratra.miju.ui.house;

import android.view.View;

import com.cyratra.miju.enums.HouseState;
import com.cyratra.miju.util.CommonUtils;

/**
 * The row's tag carries its holder. Only a house whose status is not yet received is passed to the
 * screen's shareHouse.
 */
class HouseItemClickListener implements View.OnClickListener {
    final AcceptShareHouseAdapter holder;

    HouseItemClickListener(AcceptShareHouseAdapter holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        HouseRowHolder viewHolder = CommonUtils.getViewTag(view, HouseRowHolder.class);
        if (viewHolder.house.status == HouseState.UN_RECEIVED_HOUSE.value) {
            holder.owner.shareHouse(viewHolder.house);
        }
    }
}
