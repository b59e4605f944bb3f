/*
 * Dialog-backed task that accepts the client's sale requirement as a broker house and then opens
 * that house for editing. runTask calls acceptHouse with the account token, the customer-entrust
 * source type and saleHouseRequirement.id, and keeps either the house or the exception message.
 * finish then shows a toast. On full success it also disables the sale action button, refreshes
 * the home screen, broadcasts a sync request and starts the house editor.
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

/**
 * Sale counterpart of SaveRentHouseTask; it sets owner.tradeType to SALE, so the editor opens
 * the saved house as a sale house.
 */
class SaveHouseTask extends BaseDialogTask<Void, Void> {

        final ClientRequirementFragment2 owner;
        BrokerHouse house;
        /**
         * Starts true and is cleared only by runTask's catch, so finish can tell a thrown
         * exception apart from a false result.
         */
        boolean success = true;
        String errorMessage3;

        public SaveHouseTask(ClientRequirementFragment2 owner, Activity activity) {
            super(activity);
            this.owner = owner;
            setMessage2("\u6b63\u5728\u4fdd\u5b58\u623f\u6e90...");
        }

        @Override
        protected void runTask(Void... params) {
            try {
                String accountId = owner.regionService.buildToken();
                int houseSourceTypeId = HouseSourceType.CUSTOMER_ENTRUST_HOUSE.value;
                // tradeType is set only after acceptHouse returns, so a failed call leaves the
                // owner's previous trade type in place.
                house = owner.brokerHouseService.acceptHouse(accountId, houseSourceTypeId, owner.saleHouseRequirement.id);
                owner.tradeType = TradeType.SALE;
            } catch (Exception e) {
                success = false;
                e.printStackTrace();
                errorMessage3 = e.getMessage();
            }
        }

        @Override
        protected void finish(Boolean result) {
            super.finish(result);
            if (success) {
                if (result) {
                    showToast("\u4fdd\u5b58\u623f\u6e90\u6210\u529f!");
                    owner.saleActionButton.setText("\u5df2\u4fdd\u5b58");
                    owner.saleActionButton.setBackgroundResource(2131230779);
                    owner.saleActionButton.setClickable(false);
                    HomeFragment.instance.refreshData();
                    // The broadcast goes out before the editor starts, the reverse of the order in
                    // SaveRentHouseTask.
                    owner.getActivity().sendBroadcast(new Intent("com.cyratra.miju.action_req_sync_working"));
                    HouseEditUI_.createIntentBuilder(owner.getActivity())
                                    .withBrokerHouseId(house.id)
                                    .withState(HouseEditState.EDIT)
                                    .withSaleRentType(owner.tradeType)
                                    .withType(2)
                                    .startForResult(1414);
                }
                else {
                    showToast("\u63a5\u6536\u623f\u6e90\u5931\u8d25");
                }
            }
            else {
                showToast(errorMessage3);
            }
        }
    }
