/*
 * Carries a client list to the Handler for HouseListFragment. When run, it hands the list to the
 * superclass showClients through the static bridge and logs any RuntimeException instead of
 * throwing it.
 */
package com.cyratra.miju.ui.find;

import android.util.Log;

import java.util.List;

class HouseListRunnable implements Runnable {
  final HouseListFragment fragment;
  private final List clients;

  HouseListRunnable(HouseListFragment fragment2, List list) {
    this.fragment = fragment2;
    this.clients = list;
  }

  @Override
  public void run() {
    try {
      HouseListFragment.invokeSuperShowClients(this.fragment, this.clients);
    } catch (RuntimeException e) {
      Log.e("RequirementHouseFragment_", "A runtime exception was thrown while executing code in a runnable", e);
    }
  }
}
