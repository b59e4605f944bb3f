/*
 * Pages the call list. When scrolling stops with the last row visible, it requests the next page,
 * but only if the loaded items exactly fill every page fetched so far.
 */
package com.cyratra.miju.plugin.call.ui;

import android.widget.AbsListView;

class ClientCallListScrollListener implements AbsListView.OnScrollListener {

    final ClientCallListUI clientCallListUI;

    ClientCallListScrollListener(ClientCallListUI clientCallListUI) {
        this.clientCallListUI = clientCallListUI;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Scroll state 0 is AbsListView's idle state, so the check runs once the list settles
        // rather than on every scroll step.
        if (scrollState == 0 && view.getLastVisiblePosition() == view.getCount() - 1) {
            // only load the next page when the current one was full
            if(this.clientCallListUI.callList.size() == (this.clientCallListUI.page+1)*this.clientCallListUI.pageSize) {
                this.clientCallListUI.page++;
                this.clientCallListUI.loadCallList();
            }
        }
    }
}
