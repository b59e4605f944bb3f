/*
 * Carries a client list to the Handler for HouseListFragment2. When run, it hands the list to the
 * superclass showClients via the static bridge and logs any RuntimeException rather than letting
 * it escape.
 */
package com.cyratra.miju.ui.find;

import android.util.Log;

import java.util.List;

class HouseListRunnable2 implements Runnable {
  final HouseListFragment2 fragment;
  private final List clients;

  HouseListRunnable2(HouseListFragment2 houseListFragment2, List list) {
    this.fragment = houseListFragment2;
    this.clients = list;
  }

  @Override
  public void run() {
    try {
      HouseListFragment2.invokeSuperShowClients(this.fragment, this.clients);
    } catch (RuntimeException e) {
      Log.e("RequirementHouseFragment2_", "A runtime exception was thrown while executing code in a runnable", e);
    }
  }
}
