/*
 * Restarts the call list from the first page on click. It shows a loading progress dialog, stores
 * it on the screen's progressDialog field, resets page to 0 and only then calls loadCallList.
 */
package com.cyratra.miju.plugin.call.ui;

import android.view.View;

import com.cyratra.miju.util.CommonUtils;

class ClientCallListReloadListener implements View.OnClickListener {

    final ClientCallListUI clientCallListUI;

    ClientCallListReloadListener(ClientCallListUI clientCallListUI) {
        this.clientCallListUI = clientCallListUI;
    }

    @Override
    public void onClick(View v) {
        this.clientCallListUI.progressDialog = CommonUtils.showProgressDialog(
                this.clientCallListUI.getActivity(), "正在努力为你加载数据...");
        this.clientCallListUI.page = 0;
        this.clientCallListUI.loadCallList();
    }
}
