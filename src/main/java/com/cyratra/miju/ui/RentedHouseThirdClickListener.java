/*
 * Listener attached to the bottom button; it calls the owner's onSearchClick on every click and
 * ignores the view.
 */
package com.cyratra.miju.ui;

import android.view.View;

class RentedHouseThirdClickListener implements View.OnClickListener {
  
  final RentedHouseListFragment owner;
  
  RentedHouseThirdClickListener(RentedHouseListFragment owner) {
     this.owner = owner;
   }

   @Override
   public void onClick(View arg0) {
     this.owner.onSearchClick();
   }
  
 }
