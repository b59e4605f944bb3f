/*
 * Sends each list item tap to the fragment's openClient with just the row position; the view and
 * row id are not used.
 */
package com.cyratra.miju.ui.find;

import android.view.View;
import android.widget.AdapterView;

class ClientFragment2ItemClickListener implements AdapterView.OnItemClickListener {

  final RequirementClientFragment2 owner;

  ClientFragment2ItemClickListener(RequirementClientFragment2 owner) {
    this.owner = owner;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    owner.openClient((int)position);
  }

}
