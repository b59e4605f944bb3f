/*
 * Dialog button handler that shows a progress dialog on the owner's screen and then asks that
 * screen to close the house.
 */
package com.cyratra.miju.plugin.openhouse.ui;

import android.content.DialogInterface;

import com.cyratra.miju.util.CommonUtils;

class EndOpenDialogListener implements DialogInterface.OnClickListener {
    final InOpenHouseEndClick owner;

    EndOpenDialogListener(InOpenHouseEndClick inopenhouseendclick) {
        owner = inopenhouseendclick;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i) {
        // The dialog is stored in the screen's field before closeHouse is called, so it already
        // exists when that call starts.
        owner.ui.progressDialog = CommonUtils.showProgressDialog(owner.ui.getActivity(), "\u6B63\u5728\u7ED3\u675F\u5F00\u653E...");
        owner.ui.closeHouse();
    }
}
