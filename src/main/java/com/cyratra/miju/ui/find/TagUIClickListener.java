/*
 * Any click on the attached view calls close on the given UI.
 */
package com.cyratra.miju.ui.find;

import android.view.View;

class TagUIClickListener implements View.OnClickListener {
  final TagUI_ ui;

  TagUIClickListener(TagUI_ tagUI_) {
    this.ui = tagUI_;
  }

  @Override
  public void onClick(View view) {
    this.ui.close();
  }
}
