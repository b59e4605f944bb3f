/*
 * Forwards clicks to onSortClick of the owning RedBookStatusUIBuilder, which hangs it on
 * filterButton.
 */
package com.cyratra.miju.ui;

import android.view.View;

class RedBookStatusAddClick implements View.OnClickListener {
  final RedBookStatusUIBuilder owner;

  RedBookStatusAddClick(RedBookStatusUIBuilder owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(final View view) {
    owner.onSortClick();
  }
}
