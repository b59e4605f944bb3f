/*
 * Forwards clicks to the owner's onSortClick; PropertyTypeClickListener attaches it to the add
 * button.
 */
package com.cyratra.miju.ui;

import android.view.View;

class PropertyTypeBackListener implements View.OnClickListener {
  final PropertyTypeClickListener owner;

  PropertyTypeBackListener(PropertyTypeClickListener owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(final View view) {
    owner.onSortClick();
  }
}
