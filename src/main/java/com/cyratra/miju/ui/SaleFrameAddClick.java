/*
 * SaleFrameFragmentImpl attaches this listener to its rightText view; the owner reference is fixed
 * at construction.
 */
package com.cyratra.miju.ui;

import android.view.View;

/**
 * Forwards clicks to the owner's onAddHouseClick.
 */
class SaleFrameAddClick implements View.OnClickListener {
  final SaleFrameFragmentImpl owner;

  SaleFrameAddClick(SaleFrameFragmentImpl owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(final View view) {
    owner.onAddHouseClick();
  }
}
