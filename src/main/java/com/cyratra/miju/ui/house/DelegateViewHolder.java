/*
 * Holds the four text views of one delegate-apply row so the adapter can refill recycled rows.
 */
package com.cyratra.miju.ui.house;

import android.widget.TextView;

class DelegateViewHolder {
   final DelegateApplyAdapter owner;

   /**
    * The owning adapter is kept but not read here.
    */
   DelegateViewHolder(DelegateApplyAdapter _owner) { owner = _owner; }

   TextView dateText;
   TextView indexText;
   TextView descText;
   TextView priceText;
}
