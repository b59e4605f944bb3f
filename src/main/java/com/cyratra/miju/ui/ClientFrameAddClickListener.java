/*
 * Forwards a click on the view it is attached to into onAddClicked on the ClientFrame_ it was
 * constructed with.
 */
package com.cyratra.miju.ui;

import android.view.View;

class ClientFrameAddClickListener implements View.OnClickListener {
    final ClientFrame_ clientFrame;

    ClientFrameAddClickListener(ClientFrame_ frame) {
        this.clientFrame = frame;
    }

    @Override
    public void onClick(View view) {
        this.clientFrame.onAddClicked();
    }
}
