package com.cyratra.miju.ui;

import android.view.View;

/**
 * Forwards clicks on its view to the owner's onSortClick.
 */
class PhotoScanState implements View.OnClickListener {
  final PhotoHandlerFragment owner;

  PhotoScanState(PhotoHandlerFragment owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(final View view) {
    owner.onSortClick();
  }
}
