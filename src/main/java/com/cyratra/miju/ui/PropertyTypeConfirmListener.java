/*
 * Sends clicks on its view to onMenuClick of the owning PropertyTypeClickListener, which binds it
 * to backButton.
 */
package com.cyratra.miju.ui;

import android.view.View;

class PropertyTypeConfirmListener implements View.OnClickListener {
  final PropertyTypeClickListener owner;

  PropertyTypeConfirmListener(PropertyTypeClickListener owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(final View view) {
    owner.onMenuClick();
  }
}
