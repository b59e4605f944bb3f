/*
 * Sends clicks to the owner's onRequirementClick; SaleFrameFragmentImpl attaches it to
 * requirementButton.
 */
package com.cyratra.miju.ui;

import android.view.View;

class SaleFrameRequirementClick implements View.OnClickListener {
  final SaleFrameFragmentImpl owner;

  SaleFrameRequirementClick(SaleFrameFragmentImpl owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(final View view) {
    owner.onRequirementClick();
  }
}
