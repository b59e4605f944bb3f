/*
 * Holds the distance and page arguments for HouseListFragment. On the executor thread it passes
 * them to the superclass loadClients through the static bridge, and a RuntimeException is logged
 * rather than thrown.
 */
package com.cyratra.miju.ui.find;

import android.util.Log;

class HouseLoadRunnable implements Runnable {
  final HouseListFragment fragment;
  private final long key;
  private final int mode;

  HouseLoadRunnable(HouseListFragment houseListFragment, long key, int mode) {
    this.fragment = houseListFragment;
    this.key = key;
    this.mode = mode;
  }

  @Override
  public void run() {
    try {
      HouseListFragment.invokeSuperLoadClients(this.fragment, this.key, this.mode);
    } catch (RuntimeException e) {
      Log.e("RequirementHouseFragment_", "A runtime exception was thrown while executing code in a runnable", e);
    }
  }
}
