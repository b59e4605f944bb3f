/*
 * Holds one message for HouseListFragment. On the Handler's thread it passes the message to the
 * superclass showMessage through the static bridge and logs any RuntimeException.
 */
package com.cyratra.miju.ui.find;

import android.util.Log;

class HouseMessageRunnable implements Runnable {
  final HouseListFragment fragment;
  private final String message;

  HouseMessageRunnable(HouseListFragment HouseListFragment, String str) {
    this.fragment = HouseListFragment;
    this.message = str;
  }

  @Override
  public void run() {
    try {
      HouseListFragment.invokeSuperShowMessage(this.fragment, this.message);
    } catch (RuntimeException e) {
      Log.e("RequirementHouseFragment_", "A runtime exception was thrown while executing code in a runnable", e);
    }
  }
}
