/*
 * Turns a tap on a list row into openClient on the HouseListFragment, passing the row position
 * only; the view and id are ignored.
 */
package com.cyratra.miju.ui.find;

import android.view.View;
import android.widget.AdapterView;

class HouseItemClickListener implements AdapterView.OnItemClickListener {
  final HouseListFragment fragment;

  HouseItemClickListener(HouseListFragment houseListFragment) {
    this.fragment = houseListFragment;
  }

  @Override
  public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
    this.fragment.openClient(position);
  }
}
