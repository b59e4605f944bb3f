/*
 * Listener attached to the menu button; it calls the owner's onMenuClick on every click and
 * ignores the view.
 */
package com.cyratra.miju.ui;

import android.view.View;

class RentedHouseSecondClickListener implements View.OnClickListener {
  
  final RentedHouseListFragment owner;
  
  RentedHouseSecondClickListener(RentedHouseListFragment owner) {
     this.owner = owner;
   }

   @Override
   public void onClick(View arg0) {
     this.owner.onMenuClick();
   }
  
 }
