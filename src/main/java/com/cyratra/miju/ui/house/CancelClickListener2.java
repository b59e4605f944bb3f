/*
 * Dialog button listener for SendHouseToCustomerUI that only cancels the dialog that raised the
 * click.
 */
package com.cyratra.miju.ui.house;

import android.content.DialogInterface;

class CancelClickListener2 implements DialogInterface.OnClickListener {
   final SendHouseToCustomerUI owner;

   CancelClickListener2(SendHouseToCustomerUI _owner) { owner = _owner; }

   /**
    * The which-button index is ignored, so whichever button it is attached to just cancels.
    */
   @Override
   public void onClick(android.content.DialogInterface dialogInterface, int i) {
      // Cancelling runs the dialog's cancel path rather than dismiss.
      dialogInterface.cancel();
   }
}
