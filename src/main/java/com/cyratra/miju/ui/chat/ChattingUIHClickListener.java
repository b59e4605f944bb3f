/*
 * Forwards every click, whatever view it came from, to onHouseClicked on the ChattingUI_ given at
 * construction.
 */
package com.cyratra.miju.ui.chat;

import android.view.View;

class ChattingUIHClickListener implements View.OnClickListener {
    ChattingUIHClickListener(ChattingUI_ chattingUi) {
        chattingUi_ = chattingUi;
    }

    final ChattingUI_ chattingUi_;

    @Override
    public void onClick(android.view.View view) {
        this.chattingUi_.onHouseClicked();
    }
}
