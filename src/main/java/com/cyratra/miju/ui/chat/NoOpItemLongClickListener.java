/*
 * Item long-click listener that does nothing and returns false, so the long press is reported as
 * not consumed.
 */
package com.cyratra.miju.ui.chat;

import android.widget.AdapterView;

class NoOpItemLongClickListener implements AdapterView.OnItemLongClickListener {
    NoOpItemLongClickListener(MsgHousesAskUI msgHouseUi) {
        msgHousesAskUi = msgHouseUi;
    }

    final MsgHousesAskUI msgHousesAskUi;

    @Override
    public boolean onItemLongClick(android.widget.AdapterView<?> view0, android.view.View view1, int intParam, long longParam) {
       return false;
    }
}
