/*
 * Dialog button listener that only cancels the dialog it belongs to; onClick never uses the stored
 * photo screen reference.
 */
package com.cyratra.miju.ui.house;

import android.content.DialogInterface;

class HousePhotoCancelDialogListener implements DialogInterface.OnClickListener {
    final HousePhotoSeeUI activity;

    HousePhotoCancelDialogListener(HousePhotoSeeUI activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
