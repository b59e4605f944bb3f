/*
 * List item listener that passes the tapped district position to
 * RequirementUI_.onDistrictItemClick.
 */
package com.cyratra.miju.ui.house;

import android.view.View;
import android.widget.AdapterView;

class RequirementDistrictItemClickListener implements AdapterView.OnItemClickListener {
   final RequirementUI_ owner;

   RequirementDistrictItemClickListener(RequirementUI_ _owner) { owner = _owner; }

   @Override
   public void onItemClick(android.widget.AdapterView<?> adapterView, View view, int position, long l) {
      // Only the position is forwarded; the view and row id are ignored.
      owner.onDistrictItemClick(position);
   }
}
