/*
 * Forwards clicks to the owner's onMenuClick; SaleFrameFragmentImpl puts it on backButton.
 */
package com.cyratra.miju.ui;

import android.view.View;

class SaleFrameMenuClick implements View.OnClickListener {
  final SaleFrameFragmentImpl owner;

  SaleFrameMenuClick(SaleFrameFragmentImpl owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(final View view) {
    owner.onMenuClick();
  }
}
