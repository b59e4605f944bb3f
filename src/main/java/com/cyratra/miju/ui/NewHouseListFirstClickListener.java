/*
 * Listener attached to its view during view binding; it ignores the clicked view and calls the
 * owner fragment's onSortClick on every click.
 */
package com.cyratra.miju.ui;

import android.view.View;

class NewHouseListFirstClickListener implements View.OnClickListener {
  
  final NewHouseListFragment owner;
  
  NewHouseListFirstClickListener(NewHouseListFragment owner) {
     this.owner = owner;
   }

   @Override
   public void onClick(View arg0) {
     this.owner.onSortClick();
   }
  
 }
