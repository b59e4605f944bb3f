/*
 * Holds one message for HouseListFragment2. On the Handler's thread it passes the message to the
 * superclass showMessage via the static bridge and logs any RuntimeException.
 */
package com.cyratra.miju.ui.find;

import android.util.Log;

class HouseMessageRunnable2 implements Runnable {
  final HouseListFragment2 fragment;
  private final String message;

  HouseMessageRunnable2(HouseListFragment2 fragment2, String message) {
    this.fragment = fragment2;
    this.message = message;
  }

  @Override
  public void run() {
    try {
      HouseListFragment2.invokeSuperShowMessage(this.fragment, this.message);
    } catch (RuntimeException e) {
      Log.e("RequirementHouseFragment2_", "A runtime exception was thrown while executing code in a runnable", e);
    }
  }
}
