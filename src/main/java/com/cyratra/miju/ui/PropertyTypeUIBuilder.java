/*
 * Forwards clicks to the owner's onFilterClick; PropertyTypeClickListener attaches it to the
 * rightText view when present.
 */
package com.cyratra.miju.ui;

import android.view.View;

class PropertyTypeUIBuilder implements View.OnClickListener {
  final PropertyTypeClickListener owner;

  PropertyTypeUIBuilder(PropertyTypeClickListener owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(final View view) {
    owner.onFilterClick();
  }
}
