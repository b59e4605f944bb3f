/*
 * Listener attached to the right text view; it calls the owner's onAddHouseClick on every click,
 * whichever view fired it.
 */
package com.cyratra.miju.ui;

import android.view.View;

class NewHouseListSecondClickListener implements View.OnClickListener {
  
  final NewHouseListFragment owner;
  
  NewHouseListSecondClickListener(NewHouseListFragment owner) {
     this.owner = owner;
   }

   @Override
   public void onClick(View arg0) {
     this.owner.onAddHouseClick();
   }
  
 }
