/*
 * Positive button handler for the send-to-customer confirmation dialog. It closes the dialog,
 * shows a sending progress dialog, then starts validation.
 */
package com.cyratra.miju.ui.house;

import android.content.DialogInterface;

import com.cyratra.miju.util.CommonUtils;

class ConfirmClickListener implements DialogInterface.OnClickListener {
   final SendHouseToCustomerUI owner;
   /**
    * Message text captured when the dialog is built and passed on unchanged.
    */
   private final String message;

   ConfirmClickListener(SendHouseToCustomerUI _owner, String _message) {
      owner = _owner;
      message = _message;
   }

   @Override
   public void onClick(android.content.DialogInterface dialogInterface, int i) {
      // The confirmation dialog is cancelled first, so only the progress dialog stays on screen.
      dialogInterface.cancel();
      CommonUtils.showProgressDialog(owner.getActivity(), "正在发送...");
      // The work runs in the background; this handler returns without waiting for it.
      owner.validateInBackground(message);
   }
}
