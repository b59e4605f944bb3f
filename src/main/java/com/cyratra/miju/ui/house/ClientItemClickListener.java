/*
 * Item click handler for the client list that flips a row's checkbox and keeps the owner's
 * selectedItems in step with it.
 */
package com.cyratra.miju.ui.house;

import android.widget.AdapterView;
import android.widget.CheckedTextView;

import com.cyratra.miju.R;

class ClientItemClickListener implements AdapterView.OnItemClickListener {
   final SendHouseToCustomerUI owner;

   ClientItemClickListener(SendHouseToCustomerUI _owner) { owner = _owner; }

   @Override
   public void onItemClick(android.widget.AdapterView<?> adapterView, android.view.View view, int position, long id) {
      // The checkbox is looked up inside the clicked row view, so the row layout must contain
      // checkClient.
      CheckedTextView nameView = (CheckedTextView) view.findViewById(R.id.checkClient);
      // The toggle happens before the check below, so the branch sees the new state.
      nameView.setChecked(!nameView.isChecked());
      if (nameView.isChecked()) {
         // The position is stored only while checked; the boxed position passed to remove drops it
         // once the row is unchecked.
         owner.selectedItems.put(position, nameView.isChecked());
      } else {
         owner.selectedItems.remove(Integer.valueOf(position));
      }
   }
}
