/*
 * Click listener that asks for confirmation first. Each click builds and shows a new alert dialog;
 * EndOpenDialogListener handles its positive button and CancelDialogListener handles its negative
 * button.
 */
package com.cyratra.miju.plugin.openhouse.ui;

import android.app.AlertDialog;
import android.view.View;

class InOpenHouseEndClick
    implements View.OnClickListener
{

    final InOpenHouseUI ui;

    InOpenHouseEndClick(InOpenHouseUI ui) {
        this.ui = ui;
    }

    public void onClick(View view) {
        (new AlertDialog.Builder(ui.getActivity())).setTitle("温馨提示").setIcon(android.R.drawable.ic_dialog_info).setMessage("请确定是否结束开启精选房源？").setPositiveButton("确定", new EndOpenDialogListener(this)).setNegativeButton("取消", new CancelDialogListener(this)).create().show();
    }

}
