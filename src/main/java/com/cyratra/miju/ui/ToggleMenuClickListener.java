/*
 * Click listener that calls toggleMenu on its MessageFragmentImpl, which opens or closes the
 * sliding menu when the host activity is a SlidingFragmentActivity.
 */
package com.cyratra.miju.ui;

import android.view.View;

class ToggleMenuClickListener implements View.OnClickListener {
  final MessageFragmentImpl fragment;

  ToggleMenuClickListener(MessageFragmentImpl fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    fragment.toggleMenu();
  }
}
