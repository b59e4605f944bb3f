/*
 * Handles the save button on a requirement row: reads the row holder from the clicked view's tag
 * and asks the delegate screen to submit that requirement.
 */
package com.cyratra.miju.ui.house;

import android.view.View;

import com.cyratra.miju.util.CommonUtils;

class EditHouseClickListener implements View.OnClickListener {

    final HouseRequirementAdapter adapter;

    EditHouseClickListener(HouseRequirementAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View item) {
        HouseRequirementHolder holder = CommonUtils.getViewTag(item, HouseRequirementHolder.class);

        // Received rows are skipped, so a repeated tap never resubmits them.
        if (!holder.requirement.isReceived) {
            adapter.delegate.submitHouseRequest(holder.requirement);
        }
    }
}
