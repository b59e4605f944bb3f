/*
 * PropertySearchWatcher attaches this listener to its count button; the owner field is set once in
 * the constructor.
 */
package com.cyratra.miju.ui;

import android.view.View;

/**
 * Forwards clicks to the owner's onResetClick.
 */
class PropertySelectBackListener implements View.OnClickListener {
  final PropertySearchWatcher owner;

  PropertySelectBackListener(PropertySearchWatcher owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(final View view) {
    owner.onResetClick();
  }
}
