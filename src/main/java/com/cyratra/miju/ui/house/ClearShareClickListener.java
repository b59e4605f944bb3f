/*
 * On click, asks for confirmation before clearing shared listings: it builds a new alert dialog,
 * sets its prompt text, attaches a ClearDialogCallback and shows it.
 */
package com.cyratra.miju.ui.house;

import android.view.View;

import com.cyratra.miju.ui.common.SimpleAlertDialog;

class ClearShareClickListener
        implements View.OnClickListener {

    final AcceptShareHouseUI activity;

    ClearShareClickListener(AcceptShareHouseUI paramAcceptShareHouseUI) {
        this.activity = paramAcceptShareHouseUI;
    }

    @Override
    public void onClick(View paramView) {
        // The dialog uses the static AcceptShareHouseUI.instance as its context and is stored in
        // the held activity's dataHelper, so each click replaces the earlier reference.
        this.activity.dataHelper = new SimpleAlertDialog(AcceptShareHouseUI.instance);
        this.activity.dataHelper.messageView.setText("是否清空同事分享房源信息？");
        this.activity.dataHelper.setListener(new ClearDialogCallback(this));
        this.activity.dataHelper.show();
    }
}
