/*
 * Click listener that forwards each click to RequirementUI_'s onBackClick method.
 */
package com.cyratra.miju.ui.house;

import android.view.View;

class RequirementBackClickListener implements View.OnClickListener {
   final RequirementUI_ owner;

   RequirementBackClickListener(RequirementUI_ _owner) { owner = _owner; }

   @Override
   public void onClick(android.view.View view) {
      // The clicked view is not used.
      owner.onBackClick();
   }
}
