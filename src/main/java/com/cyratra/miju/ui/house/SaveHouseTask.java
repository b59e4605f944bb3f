/*
 * Background save of a delegated house from form values: runTask turns the first map into a
 * BrokerHouse through the delegate's houseService and keeps it on the task. On success finish
 * broadcasts a sync request, reloads the delegate's list and opens the house edit screen for the
 * saved house's id in edit state, with the delegate's current sale or rent type, for a result.
 */
package com.cyratra.miju.ui.house;

import android.app.Activity;
import android.content.Intent;

import com.cyratra.miju.domain.BrokerHouse;
import com.cyratra.miju.ui.task.BaseDialogTask;
import com.cyratra.miju.util.Preconditions;

import org.springframework.util.MultiValueMap;

class SaveHouseTask extends BaseDialogTask<MultiValueMap<String, String>, Void> {
    final DelegateHouseUI delegate;
    /**
     * Written by runTask and read in finish only when flag is true.
     */
    BrokerHouse brokerHouse;

    public SaveHouseTask(DelegateHouseUI delegate, Activity activity) {
        super(activity);
        this.delegate = delegate;
        this.message = "正在保存";
        this.successMessage = "保存成功";
    }

    @Override
    protected void finish(Boolean flag) {
        super.finish(flag);
        if (flag) {
            // The sync broadcast goes out before the list reload and before the edit screen opens.
            delegate.getActivity().sendBroadcast(new Intent("com.cyratra.miju.action_req_sync_working"));
            delegate.loadData();
            HouseEditIntentBuilder builder = HouseEditUI_.createIntentBuilder(delegate.getActivity());
            builder.withBrokerHouseId(brokerHouse.id);
            builder.withState(HouseEditState.EDIT);
            builder.withSaleRentType(delegate.currentHouseType);
            builder.withPhotoView(2);

            builder.startForResult(1414);
        }
    }

    @Override
    protected void runTask(MultiValueMap<String, String>... params) {
        // Only the first parameter is used. It must pass Preconditions.checkNotNull before the save.
        MultiValueMap<String, String> values = params[0];
        Preconditions.checkNotNull(values);
        brokerHouse = delegate.houseService.acceptHouseFromMap(values);
    }
}
