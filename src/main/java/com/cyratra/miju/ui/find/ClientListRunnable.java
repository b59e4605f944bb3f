/*
 * Carries a client list from showClients to the Handler. When run, it passes the list to the
 * superclass showClients through the fragment's static bridge and logs any RuntimeException
 * instead of letting it escape.
 */
package com.cyratra.miju.ui.find;

import android.util.Log;

import java.util.List;

class ClientListRunnable implements Runnable {
  final ClientListFragment2 fragment;
  private final List clients;

  ClientListRunnable(ClientListFragment2 fragment2, List list) {
    this.fragment = fragment2;
    this.clients = list;
  }

  @Override
  public void run() {
    try {
      ClientListFragment2.invokeSuperShowClients(this.fragment, this.clients);
    } catch (RuntimeException e) {
      Log.e("RequirementClientFragment_", "A runtime exception was thrown while executing code in a runnable", e);
    }
  }
}
