/*
 * Accepts the sale requirement's house as a customer-entrusted listing and then opens it for
 * editing. runTask calls acceptHouse with the account token, the CUSTOMER_ENTRUST_HOUSE value and
 * the sale requirement's house id, and keeps the result. finish shows the outcome. On success it
 * disables saleDelegateButton as saved, broadcasts the sync action, sets saleFlag and starts the
 * house editor in EDIT state for that house, with type 2 and request code 1414.
 */
package com.cyratra.miju.ui.client2;

import android.app.Activity;
import android.content.Intent;

import com.cyratra.miju.domain.BrokerHouse;
import com.cyratra.miju.enums.HouseSourceType;
import com.cyratra.miju.ui.house.HouseEditState;
import com.cyratra.miju.ui.house.HouseEditUI_;
import com.cyratra.miju.ui.task.BaseDialogTask;

class SaleEntrustHouseTask extends BaseDialogTask<Void, Void>
{
    final ClientDetailFragment fragment;
    /**
     * Set in runTask and read by finish to pass the saved house's id to the editor.
     */
    BrokerHouse savedHouse;

    public SaleEntrustHouseTask(ClientDetailFragment fragment, Activity activity)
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
            fragment.saleDelegateButton.setText("已保存");
            fragment.saleDelegateButton.setBackgroundResource(2131230779);
            fragment.saleDelegateButton.setClickable(false);
            
            // An implicit broadcast of this action with no extras, the same one the rent task
            // sends.
            fragment.getActivity().sendBroadcast(new Intent("com.cyratra.miju.action_req_sync_working"));
            fragment.saleFlag = true;
            // Opens the savedHouse returned by acceptHouse, with the current houseType.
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
        // Exceptions are printed and passed on, so finish reports the failure; houseType is never
        // set in this flow.
        try
        {
            // The token from buildToken becomes acceptHouse's first argument, and the
            // requirement's nested house id becomes its last.
            String brokerId = fragment.accountService.buildToken();
            int houseSourceType = HouseSourceType.CUSTOMER_ENTRUST_HOUSE.value;
            this.savedHouse = this.fragment.requirementService.acceptHouse(brokerId, houseSourceType, fragment.saleRequirement
                    .houseRequirement.id);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            throw e;
        }
    }
}
