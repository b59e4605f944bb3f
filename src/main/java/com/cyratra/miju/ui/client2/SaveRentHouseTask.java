/*
 * Dialog-backed task that accepts the client's rent requirement as a broker house, records RENT as
 * the owner's trade type and opens the house editor for it. runTask keeps the accepted house or,
 * on any exception, clears success and stores the message. finish turns these into a toast. When
 * both success and the result hold, it also marks rentActionButton as saved and no longer
 * clickable, refreshes the home screen, starts the editor and broadcasts a sync request.
 */
package com.cyratra.miju.ui.client2;

import android.app.Activity;
import android.content.Intent;

import com.cyratra.miju.domain.BrokerHouse;
import com.cyratra.miju.enums.HouseSourceType;
import com.cyratra.miju.enums.TradeType;
import com.cyratra.miju.ui.HomeFragment;
import com.cyratra.miju.ui.house.HouseEditState;
import com.cyratra.miju.ui.house.HouseEditUI_;
import com.cyratra.miju.ui.task.BaseDialogTask;

class SaveRentHouseTask extends BaseDialogTask<Void, Void> {

        final ClientRequirementFragment2 owner;
        BrokerHouse house;
        boolean success = true;
        String errorMessage2;

        /**
         * The owner is kept so the task can read its services and rentHouseRequirement and update
         * its button and tradeType.
         */
        public SaveRentHouseTask(ClientRequirementFragment2 owner, Activity activity) {
            super(activity);
            this.owner = owner;
            setMessage2("\u6b63\u5728\u4fdd\u5b58\u623f\u6e90...");
        }

        @Override
        protected void runTask(Void... params) {
            try {
                String accountId = owner.regionService.buildToken();
                int houseSourceTypeId = HouseSourceType.CUSTOMER_ENTRUST_HOUSE.value;
                house = owner.brokerHouseService.acceptHouse(accountId, houseSourceTypeId, owner.rentHouseRequirement.id);
                owner.tradeType = TradeType.RENT;
            } catch (Exception e) {
                success = false;
                e.printStackTrace();
                errorMessage2 = e.getMessage();
            }
        }

        @Override
        protected void finish(Boolean result) {
            super.finish(result);
            // An exception takes precedence over result: its message is shown even if the result
            // is true. house.id is read only on the full-success path, where runTask has assigned
            // house.
            if (success) {
                if (result) {
                    showToast("\u4fdd\u5b58\u623f\u6e90\u6210\u529f!");
                    owner.rentActionButton.setText("\u5df2\u4fdd\u5b58");
                    owner.rentActionButton.setBackgroundResource(2131230779);
                    owner.rentActionButton.setClickable(false);
                    HomeFragment.instance.refreshData();
                    HouseEditUI_.createIntentBuilder(owner.getActivity())
                                    .withBrokerHouseId(house.id)
                                    .withState(HouseEditState.EDIT)
                                    .withSaleRentType(owner.tradeType)
                                    .withType(2)
                                    .startForResult(1414);
                    owner.getActivity().sendBroadcast(new Intent("com.cyratra.miju.action_req_sync_working"));
                }
                else {
                    showToast("\u63a5\u6536\u623f\u6e90\u5931\u8d25");
                }
            }
            else {
                showToast(errorMessage2);
            }
        }
    }
