/*
 * Listener attached to the add button; it calls the owner's onAddHouseClick on every click and
 * ignores the view.
 */
package com.cyratra.miju.ui;

import android.view.View;

class RentOrderFirstClickListener implements View.OnClickListener {
  
  final RentOrderListFragment owner;
  
  RentOrderFirstClickListener(RentOrderListFragment owner) {
     this.owner = owner;
   }

   @Override
   public void onClick(View arg0) {
     this.owner.onAddHouseClick();
   }
  
 }
