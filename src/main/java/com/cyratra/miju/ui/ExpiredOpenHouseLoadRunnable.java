package com.cyratra.miju.ui;

import android.content.DialogInterface;

/**
 * OK on the exit notice: closes the notice and exits the app.
 */
class ExpiredOpenHouseLoadRunnable implements DialogInterface.OnClickListener {
    final ExitUI exitUi;

    ExpiredOpenHouseLoadRunnable(ExitUI ui) {
        this.exitUi = ui;
    }

    /**
     * Any button closes the notice and exits the app; which is ignored.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        this.exitUi.exitApp();
    }
}
