/*
 * Click listener that calls onSearchClick on its PropertySearchWatcher, which attaches it to the
 * primary button.
 */
package com.cyratra.miju.ui;

import android.view.View;

class PropertySearchRetryClick implements View.OnClickListener {
  final PropertySearchWatcher owner;

  PropertySearchRetryClick(PropertySearchWatcher owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(final View view) {
    owner.onSearchClick();
  }
}
