/*
 * Listener attached to the right image; it ignores the clicked view and calls the owner's
 * onRequirementClick on every click.
 */
package com.cyratra.miju.ui;

import android.view.View;

class NewHouseListFourthClickListener implements View.OnClickListener {
  
  final NewHouseListFragment owner;
  
  NewHouseListFourthClickListener(NewHouseListFragment owner) {
     this.owner = owner;
   }

   @Override
   public void onClick(View arg0) {
     this.owner.onRequirementClick();
   }
  
 }
