/*
 * Runs a queued load-more: it starts a BrokerWeiboDataLoadTask, then at once notifies the adapter
 * and resets the button label, before the load has finished.
 */
package com.cyratra.miju.ui.share;

class BrokerWeiboLoadMoreRunnable implements Runnable {
    final BrokerWeiboLoadMoreClickListener listener;

    BrokerWeiboLoadMoreRunnable(BrokerWeiboLoadMoreClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        new BrokerWeiboDataLoadTask(listener.owner).execute();
        listener.owner.adapter.notifyDataSetChanged();
        listener.owner.loadMoreButton.setText("查看更多...");
    }
}
