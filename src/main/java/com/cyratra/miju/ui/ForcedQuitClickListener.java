/*
 * Click listener that passes each click on its view to onQuitClick of the screen it was built
 * with, ignoring which view was clicked.
 */
package com.cyratra.miju.ui;

import android.view.View;

/**
 * Forwards quit clicks to the forced-quit screen.
 */
class ForcedQuitClickListener implements View.OnClickListener {
    final ForcedQuitUI_ forcedQuitUi;

    ForcedQuitClickListener(ForcedQuitUI_ ui) {
        this.forcedQuitUi = ui;
    }

    @Override
    public void onClick(View view) {
        this.forcedQuitUi.onQuitClick();
    }
}
