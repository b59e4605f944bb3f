/*
 * Handles the top-bar clear item by building and showing a confirmation dialog. Its two buttons
 * delegate to ClearConfirmListener and ClearCancelListener, which each hold this listener so they
 * can reach the owning NewClientUI.
 */
package com.cyratra.miju.ui.client;

import android.app.AlertDialog;
import android.view.View;

class ClearListClickListener implements View.OnClickListener {
    final NewClientUI owner;

    ClearListClickListener(NewClientUI owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.owner.getActivity());
        builder.setTitle("温馨提示");
        builder.setIcon(android.R.drawable.ic_dialog_info);
        builder.setMessage("请确定是否清空新客户列表？");
        builder.setPositiveButton("确定", new ClearConfirmListener(this));
        builder.setNegativeButton("取消", new ClearCancelListener(this));
        AlertDialog dialog = builder.create();
        dialog.show();
    }
}
