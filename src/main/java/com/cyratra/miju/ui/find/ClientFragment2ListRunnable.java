/*
 * Hands a page of clients to the base showClients once the fragment's handler runs it. A runtime
 * exception there is logged under the fragment's tag and goes no further.
 */
package com.cyratra.miju.ui.find;

import java.util.List;

class ClientFragment2ListRunnable implements Runnable {

  final RequirementClientFragment2 owner;
  private final List clients;

  ClientFragment2ListRunnable(RequirementClientFragment2 owner, List clients) {
    this.owner = owner;
    this.clients = clients;
  }

  @Override
  public void run() {
    try {
      RequirementClientFragment2.callSuperShowClients(owner, this.clients);
    } catch (java.lang.RuntimeException e_) {
      android.util.Log.e("RequirementClientFragment2_", "A runtime exception was thrown while executing code in a runnable", e_);
    }
  }

}
