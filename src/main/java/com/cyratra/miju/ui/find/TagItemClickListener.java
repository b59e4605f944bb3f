/*
 * Turns a row tap into selectTag on the given UI with the row position; the row view and id are
 * not used.
 */
package com.cyratra.miju.ui.find;

import android.view.View;
import android.widget.AdapterView;

class TagItemClickListener implements AdapterView.OnItemClickListener {
  final TagUI_ ui;

  TagItemClickListener(TagUI_ tagUI_) {
    this.ui = tagUI_;
  }

  @Override
  public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
    this.ui.selectTag(position);
  }
}
