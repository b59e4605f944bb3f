package com.cyratra.miju.ui;

import android.view.View;

/**
 * Forwards clicks on its view to the owner's onMenuClick.
 */
class PhotoScanThread implements View.OnClickListener {
  final PhotoHandlerFragment owner;

  PhotoScanThread(PhotoHandlerFragment owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(final View view) {
    owner.onMenuClick();
  }
}
