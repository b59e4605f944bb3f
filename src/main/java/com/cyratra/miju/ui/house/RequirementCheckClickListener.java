/*
 * Keeps the "不限" checkbox and the numbered bedroom checkboxes from being checked together on
 * RequirementUI.
 */
package com.cyratra.miju.ui.house;

import android.view.View;
import android.widget.CheckBox;

class RequirementCheckClickListener implements View.OnClickListener {
   final RequirementUI owner;

   RequirementCheckClickListener(RequirementUI _owner) { owner = _owner; }

   @Override
   public void onClick(android.view.View v) {
      // Must be attached only to CheckBox views, or the cast fails.
      CheckBox checkBox = (CheckBox) v;
      // The label is trimmed, so spaces around "不限" still match.
      String number = checkBox.getText().toString().trim();
      // Checking the box labelled "不限" clears all five bedroom boxes.
      if (checkBox.isChecked() && number.equals("不限")) {
         owner.bedroom1Check.setChecked(false);
         owner.bedroom2Check.setChecked(false);
         owner.bedroom3Check.setChecked(false);
         owner.bedroom4Check.setChecked(false);
         owner.bedroom5Check.setChecked(false);
      } else if (checkBox.isChecked() && !number.equals("不限")) {
         owner.studioCheck.setChecked(false);
      }
   }
}
