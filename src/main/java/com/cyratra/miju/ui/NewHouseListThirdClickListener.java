/*
 * Listener attached to the menu button; it calls the owner's onMenuClick on every click and
 * ignores the view.
 */
package com.cyratra.miju.ui;

import android.view.View;

class NewHouseListThirdClickListener implements View.OnClickListener {
  
  final NewHouseListFragment owner;
  
  NewHouseListThirdClickListener(NewHouseListFragment owner) {
     this.owner = owner;
   }

   @Override
   public void onClick(View arg0) {
     this.owner.onMenuClick();
   }
  
 }
