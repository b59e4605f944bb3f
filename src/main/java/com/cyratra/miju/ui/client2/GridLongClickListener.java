/*
 * On a long press in the house grid, shows a dialog asking whether to delete that house; the
 * confirm listener receives the pressed position.
 */
package com.cyratra.miju.ui.client2;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

class GridLongClickListener implements AdapterView.OnItemLongClickListener {
    final BrokerHouseListFragment fragment;

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        new AlertDialog.Builder(this.fragment.getActivity()).setTitle("温馨提示").setIcon(17301543).setMessage("请确定是否要删除该房源吗？").setPositiveButton("删除", new GridDialogConfirmListener(this, position)).setNegativeButton("取消", new GridDialogCancelListener(this)).create().show();
        // Returning true consumes the long press, so no ordinary item click follows.
        return true;
    }

    GridLongClickListener(BrokerHouseListFragment brokerHouseListFragment) {
        this.fragment = brokerHouseListFragment;
    }
}
