/*
 * Handles the negative button of the delete-confirmation dialog: it only cancels the dialog and
 * leaves the thread list as it is.
 */
package com.cyratra.miju.ui.chat;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
final MsgHousesLongClickListener owner;

  CancelDialogListener(MsgHousesLongClickListener owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    dialog.cancel();
  }
}
