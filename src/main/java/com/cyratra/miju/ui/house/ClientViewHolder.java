/*
 * Caches the three child views of a client row so that recycled rows skip findViewById.
 */
package com.cyratra.miju.ui.house;

import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

class ClientViewHolder {
   final SendHouseToCustomerUI owner;

   /**
    * Keeps the owning screen, which the holder does not otherwise use.
    */
   ClientViewHolder(SendHouseToCustomerUI _owner) { owner = _owner; }

   public CheckedTextView nameView;
   public TextView detailView;
   public ImageView avatar;
}
