package com.cyratra.miju.ui.share;

import android.view.View;

/**
 * Changes the button to a loading label, then fetches the next page after a fixed delay of 2000
 * ms.
 */
class BrokerWeiboLoadMoreClickListener implements View.OnClickListener {
    final BrokerWeiboUI owner;
    private BrokerWeiboLoadMoreRunnable pending;

    BrokerWeiboLoadMoreClickListener(BrokerWeiboUI owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
    	owner.loadMoreButton.setText("正在加载中...");
        // A new click replaces any load still waiting, so rapid clicks queue only one load.
        if (pending != null) {
            owner.handler.removeCallbacks(pending);
        }
        pending = new BrokerWeiboLoadMoreRunnable(this);
        owner.handler.postDelayed(pending, 2000L);
    }
}
