/*
 * Single-choice toggle for a group of option views in SOLOSelectUI. A tap on an unselected option
 * selects it alone, and a tap on the selected one leaves none selected.
 */
package com.cyratra.miju.ui.house;

import android.view.View;

import java.util.ArrayList;

class SoloOptionClickListener implements View.OnClickListener {
   final SOLOSelectUI owner;
   /**
    * The group whose selection is cleared on every tap.
    */
   private final ArrayList options;

   SoloOptionClickListener(SOLOSelectUI _owner, ArrayList _options) {
      owner = _owner;
      options = _options;
   }

   @Override
   public void onClick(android.view.View v) {
      // Read before clearSelection, because the outcome depends on the state before the group is
      // cleared.
      boolean _selected = v.isSelected();
      owner.clearSelection(options);
      // Only a view that was not selected before is reselected, so tapping it twice turns it off.
      if (!_selected) {
         v.setSelected(true);
      }
   }
}
