/*
 * Routes list item taps to the fragment's openClient, passing only the row position; the tapped
 * view and row id are ignored.
 */
package com.cyratra.miju.ui.find;

import android.view.View;
import android.widget.AdapterView;

class AllClientItemClickListener implements AdapterView.OnItemClickListener {

  final RequirementAllClientFragment owner;

  AllClientItemClickListener(RequirementAllClientFragment owner) {
    this.owner = owner;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    owner.openClient((int)position);
  }

}
