/*
 * Forwards a click on the view it is attached to into onMenuClicked on the ClientFrame_ it holds.
 */
package com.cyratra.miju.ui;

import android.view.View;

class ClientFrameMenuClickListener implements View.OnClickListener {
    final ClientFrame_ clientFrame;

    ClientFrameMenuClickListener(ClientFrame_ frame) {
        this.clientFrame = frame;
    }

    @Override
    public void onClick(View view) {
        this.clientFrame.onMenuClicked();
    }
}
