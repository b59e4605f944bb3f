/*
 * Holds the distance and page arguments for HouseListFragment2. On the executor thread it passes
 * them to the superclass loadClients via the static bridge, and any RuntimeException is logged
 * instead of propagating.
 */
package com.cyratra.miju.ui.find;

import android.util.Log;

class HouseLoadRunnable2 implements Runnable {
  final HouseListFragment2 fragment;
  private final long key;
  private final int mode;

  HouseLoadRunnable2(HouseListFragment2 fragment2, long key, int mode) {
    this.fragment = fragment2;
    this.key = key;
    this.mode = mode;
  }

  @Override
  public void run() {
    try {
      HouseListFragment2.invokeSuperLoadClients(this.fragment, this.key, this.mode);
    } catch (RuntimeException e) {
      Log.e("RequirementHouseFragment2_", "A runtime exception was thrown while executing code in a runnable", e);
    }
  }
}
