/*
 * Closes the given property-selection activity with finish, which skips the custom transition that
 * its onBackPressed adds.
 */
package com.cyratra.miju.ui.find;

import android.view.View;

 class PropertyBackClickListener
       implements View.OnClickListener {
   PropertyBackClickListener(PropertySelectUI propertySelectUi) {
	   this.propertySelectUi = propertySelectUi;
   }

   private final PropertySelectUI propertySelectUi;

   @Override
   public void onClick(View view) {
	   propertySelectUi.finish();
   }
}
