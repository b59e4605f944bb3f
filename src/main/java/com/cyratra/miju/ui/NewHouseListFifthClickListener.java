/*
 * Listener attached to the filter text view; it ignores the clicked view and calls the owner's
 * onFilterClick on every click.
 */
package com.cyratra.miju.ui;

import android.view.View;

class NewHouseListFifthClickListener implements View.OnClickListener {
  
  final NewHouseListFragment owner;
  
  NewHouseListFifthClickListener(NewHouseListFragment owner) {
     this.owner = owner;
   }

   @Override
   public void onClick(View arg0) {
     this.owner.onFilterClick();
   }
  
 }
