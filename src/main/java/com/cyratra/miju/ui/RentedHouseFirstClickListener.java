/*
 * Listener attached to its view during view binding; it ignores the clicked view and calls the
 * owner fragment's onResetClick on every click.
 */
package com.cyratra.miju.ui;

import android.view.View;

class RentedHouseFirstClickListener implements View.OnClickListener {
  
  final RentedHouseListFragment owner;
  
  RentedHouseFirstClickListener(RentedHouseListFragment owner) {
     this.owner = owner;
   }

   @Override
   public void onClick(View arg0) {
     this.owner.onResetClick();
   }
  
 }
