/*
 * Forwards clicks to the owner's onSortClick; SaleFrameFragmentImpl attaches it to sortButton.
 */
package com.cyratra.miju.ui;

import android.view.View;

class SaleFrameSortClick implements View.OnClickListener {
  final SaleFrameFragmentImpl owner;

  SaleFrameSortClick(SaleFrameFragmentImpl owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(final View view) {
    owner.onSortClick();
  }
}
