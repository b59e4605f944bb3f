/*
 * Dialog button handler that cancels the dialog whose button was pressed, whatever button index it
 * receives.
 */
package com.cyratra.miju.plugin.openhouse.ui;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {

    CancelDialogListener(InOpenHouseEndClick inopenhouseendclick) {
        owner = inopenhouseendclick;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i) {
        dialoginterface.cancel();
    }

    final InOpenHouseEndClick owner;
}
