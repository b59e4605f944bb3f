/*
 * Background save of a house's visit time that, on success, returns that time to the calling
 * screen. runTask stores its BrokerHouse in house before it calls updateOpenHouseTime, and finish
 * reads house afterwards to build the result Intent.
 */
package com.cyratra.miju.plugin.openhouse.ui;

import android.content.Intent;

import com.cyratra.miju.domain.BrokerHouse;
import com.cyratra.miju.ui.task.BaseDialogTask;

class EditOpenTimeSaveTask
    extends BaseDialogTask<BrokerHouse, Void>
{

    final EditOpenTimeUI ui;
    private BrokerHouse house;

    public EditOpenTimeSaveTask(EditOpenTimeUI ui) {

        super(ui.getActivity());
        this.ui = ui;
        setMessage2("正在保存");
        setSuccessMessage("保存成功");
    }

    @Override
    protected void finish(Boolean result) {
        super.finish(result);
        if (result) {
        	//保存成功，将时间返回
        	Intent data = new Intent();
        	data.putExtra("times", house.visitTime);
            ui.setResult(EditOpenTimeUI.RESULT_OK, data);
            ui.onBackPressed();
        }
    }

    @Override
    protected void runTask(BrokerHouse... params) {
        // Only the first parameter is used. This field is what finish later reads from.
        house = params[0];
        ui.service.updateOpenHouseTime(house.id, house.visitTime);
    }

}
