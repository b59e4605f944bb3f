package com.cyratra.miju.ui.share;

import android.view.View;

/**
 * Changes the button to a loading label, then fetches the next page after a fixed delay of 2000
 * ms.
 */
class BrokerWeiboLoadMoreClickListener implements View.OnClickListener {
    final BrokerWeiboUI owner;

    BrokerWeiboLoadMoreClickListener(BrokerWeiboUI owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
    	owner.loadMoreButton.setText("正在加载中...");
        // Each click schedules its own runnable, so rapid clicks queue several loads.
        owner.handler.postDelayed(new BrokerWeiboLoadMoreRunnable(this), 2000L);
    }
}
