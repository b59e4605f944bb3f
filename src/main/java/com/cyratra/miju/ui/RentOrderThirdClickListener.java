/*
 * Listener attached to the filter layout; it calls the owner's onSortClick on every click and
 * ignores the view.
 */
package com.cyratra.miju.ui;

import android.view.View;

class RentOrderThirdClickListener implements View.OnClickListener {
  
  final RentOrderListFragment owner;
  
  RentOrderThirdClickListener(RentOrderListFragment owner) {
     this.owner = owner;
   }

   @Override
   public void onClick(View arg0) {
     this.owner.onSortClick();
   }
  
 }
