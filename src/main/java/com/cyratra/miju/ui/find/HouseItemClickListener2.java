/*
 * Turns a tap on a list row into openClient on the HouseListFragment2, passing the row position;
 * the row view and id are ignored.
 */
package com.cyratra.miju.ui.find;

import android.view.View;
import android.widget.AdapterView;

class HouseItemClickListener2 implements AdapterView.OnItemClickListener {
  final HouseListFragment2 fragment;

  HouseItemClickListener2(HouseListFragment2 fragment2) {
    this.fragment = fragment2;
  }

  @Override
  public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
    this.fragment.openClient(position);
  }
}
