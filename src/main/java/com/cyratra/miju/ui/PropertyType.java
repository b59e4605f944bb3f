/*
 * PropertyTypeClickListener attaches this listener to its menuButton view; the owner is fixed when
 * the listener is built.
 */
package com.cyratra.miju.ui;

import android.view.View;

/**
 * Forwards clicks to the owner's onAddHouseClick.
 */
class PropertyType implements View.OnClickListener {
  final PropertyTypeClickListener owner;

  PropertyType(PropertyTypeClickListener owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(final View view) {
    owner.onAddHouseClick();
  }
}
