/*
 * Listener attached to its view during view binding; it ignores the clicked view and calls the
 * owner fragment's onFilterClick on every click.
 */
package com.cyratra.miju.ui;

import android.view.View;

class RentOrderFourthClickListener implements View.OnClickListener {
  
  final RentOrderListFragment owner;
  
  RentOrderFourthClickListener(RentOrderListFragment owner) {
     this.owner = owner;
   }

   @Override
   public void onClick(View arg0) {
     this.owner.onFilterClick();
   }
  
 }
