/*
 * Accepts the rent requirement's house as a customer-entrusted listing and then opens it for
 * editing. runTask calls acceptHouse with the account token, the CUSTOMER_ENTRUST_HOUSE value and
 * the rent requirement's house id, keeps the returned house and sets houseType to RENT. finish
 * shows the outcome. On success it disables rentDelegateButton as saved, broadcasts the sync
 * action, sets saleFlag and starts the house editor in EDIT state for that house, with type 2 and
 * request code 1414.
 */
package com.cyratra.miju.ui.client2;

import android.app.Activity;
import android.content.Intent;

import com.cyratra.miju.domain.BrokerHouse;
import com.cyratra.miju.enums.HouseSourceType;
import com.cyratra.miju.enums.TradeType;
import com.cyratra.miju.ui.house.HouseEditState;
import com.cyratra.miju.ui.house.HouseEditUI_;
import com.cyratra.miju.ui.task.BaseDialogTask;

class RentEntrustHouseTask extends BaseDialogTask<Void, Void>
{
    final ClientDetailFragment fragment;
    /**
     * Written in runTask and read in finish for the editor's house id; stays null if acceptHouse
     * does not return.
     */
    BrokerHouse savedHouse;

    public RentEntrustHouseTask(ClientDetailFragment fragment, Activity activity)
    {
        super(activity);

        this.fragment = fragment;
        setMessage2("正在保存房源...");
    }

    @Override
    protected void finish(Boolean succeed)
    {
        super.finish(succeed);

        if (succeed)
        {
            showToast("保存房源成功!");
            // Mark the button as saved and disable it
            fragment.rentDelegateButton.setText("已保存");
            fragment.rentDelegateButton.setBackgroundResource(2131230779);
            fragment.rentDelegateButton.setClickable(false);
            
            // An implicit broadcast of this action with no extras; only receivers registered for
            // the action get it.
            fragment.getActivity().sendBroadcast(new Intent("com.cyratra.miju.action_req_sync_working"));
            fragment.saleFlag = true;
            // runTask stored savedHouse; a failed acceptHouse ends in the failure branch instead.
            HouseEditUI_.createIntentBuilder(fragment.getActivity()).withBrokerHouseId(this.savedHouse.id).withState(HouseEditState.EDIT).withSaleRentType(((ClientDetailFragment) this.fragment).houseType)
            .withType(2).startForResult(1414);
        }
        else
        {
            showToast("接收房源失败");
        }
    }

    @Override
    protected void runTask(Void... params)
    {
        // Exceptions are printed and passed on, so finish receives a failure.
        try
        {
            String brokerId = fragment.accountService.buildToken();
            // acceptHouse receives the enum's numeric value, not the enum constant.
            int houseSourceType = HouseSourceType.CUSTOMER_ENTRUST_HOUSE.value;
            
            this.savedHouse = this.fragment.requirementService.acceptHouse(brokerId, houseSourceType, 
                    this.fragment.rentRequirement.houseRequirement.id);
            
            ((ClientDetailFragment) this.fragment).houseType = TradeType.RENT;
        }
        catch (Exception e)
        {
            e.printStackTrace();
            throw e;
        }
    }
}
