/*
 * Runs the viewer's runStep2 on whatever thread executes this runnable, so a failing step cannot
 * bring down that thread.
 */
package com.cyratra.miju.ui.house;

import android.util.Log;

class HousePhotoSeeSafeRunnable2 implements Runnable {
    final HousePhotoSeeUI_ ui;

    HousePhotoSeeSafeRunnable2(HousePhotoSeeUI_ ui) {
        this.ui = ui;
    }

    public void run() {
        try {
            HousePhotoSeeUI_.runStep2(ui);
        } catch (RuntimeException e) {
            Log.e("HousePhotoSeeUI_", "A runtime exception was thrown while executing code in a runnable", e);
        }
    }
}
