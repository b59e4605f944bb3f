/*
 * Holds the two load arguments and, on the background executor's thread, passes them to the
 * superclass loadClients through the static bridge. A RuntimeException is logged rather than
 * thrown.
 */
package com.cyratra.miju.ui.find;

import android.util.Log;

class ClientLoadRunnable implements Runnable {
  final ClientListFragment2  fragment;
  /**
   * Carries the distance argument; mode below carries the page index.
   */
  private final long key;
  private final int mode;

  ClientLoadRunnable(ClientListFragment2 fragment2, long distance, int pageIndex) {
    this.fragment = fragment2;
    this.key = distance;
    this.mode = pageIndex;
  }

  @Override
  public void run() {
    try {
      ClientListFragment2.invokeSuperLoadClients(this.fragment, this.key, this.mode);
    } catch (RuntimeException e) {
      Log.e("RequirementClientFragment_", "A runtime exception was thrown while executing code in a runnable", e);
    }
  }
}
