/*
 * Forwards clicks to the owner's onMenuClick; RedBookStatusUIBuilder attaches it to backButton.
 */
package com.cyratra.miju.ui;

import android.view.View;

class RedBookStatusMenuClick implements View.OnClickListener {
  final RedBookStatusUIBuilder owner;

  RedBookStatusMenuClick(RedBookStatusUIBuilder owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(final View view) {
    owner.onMenuClick();
  }
}
