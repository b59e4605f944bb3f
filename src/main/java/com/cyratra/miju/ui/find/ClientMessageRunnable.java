/*
 * Holds one message and, on the Handler's thread, passes it to the superclass showMessage through
 * the fragment's static bridge. Any RuntimeException is logged instead of propagating.
 */
package com.cyratra.miju.ui.find;

import android.util.Log;

class ClientMessageRunnable implements Runnable {
  final ClientListFragment2 fragment;
  private final String message;

  ClientMessageRunnable(ClientListFragment2 clientListFragment2, String str) {
    this.fragment = clientListFragment2;
    this.message = str;
  }

  @Override
  public void run() {
    try {
      ClientListFragment2.invokeSuperShowMessage(this.fragment, this.message);
    } catch (RuntimeException e) {
      Log.e("RequirementClientFragment_", "A runtime exception was thrown while executing code in a runnable", e);
    }
  }
}
