/*
 * Click listener that starts opening a house. It first shows a progress dialog and stores it in
 * ui.progressDialog, then calls openHouseInBackground.
 */
package com.cyratra.miju.plugin.openhouse.ui;

import android.view.View;

import com.cyratra.miju.util.CommonUtils;

class OpenHouseClickListener
    implements View.OnClickListener
{

    final OpenHouseUI ui;

    OpenHouseClickListener(OpenHouseUI ui) {
        this.ui = ui;
    }

    public void onClick(View view) {
        ui.progressDialog = CommonUtils.showProgressDialog(ui.getActivity(), "正在开启房源...");
        ui.openHouseInBackground();
    }

}
