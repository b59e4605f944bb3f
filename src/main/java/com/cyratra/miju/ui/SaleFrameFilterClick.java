/*
 * Forwards clicks to the owner's onFilterClick; SaleFrameFragmentImpl attaches it to filterButton
 * when present.
 */
package com.cyratra.miju.ui;

import android.view.View;

class SaleFrameFilterClick implements View.OnClickListener {
  final SaleFrameFragmentImpl owner;

  SaleFrameFilterClick(SaleFrameFragmentImpl owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(final View view) {
    owner.onFilterClick();
  }
}
