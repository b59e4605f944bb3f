/*
 * Click listener that sends every click on its view to the owning PropertySearchWatcher's
 * onMenuClick.
 */
package com.cyratra.miju.ui;

import android.view.View;

class PropertyListAdapter implements View.OnClickListener {
  final PropertySearchWatcher owner;

  PropertyListAdapter(PropertySearchWatcher owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(final View view) {
    owner.onMenuClick();
  }
}
