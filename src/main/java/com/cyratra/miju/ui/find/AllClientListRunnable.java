/*
 * Carries a loaded page of clients to the fragment's handler, where it calls the base showClients.
 * Runtime exceptions thrown there are logged and go no further.
 */
package com.cyratra.miju.ui.find;

import java.util.List;

class AllClientListRunnable implements Runnable {

  final RequirementAllClientFragment owner;
  private final List clients;

  AllClientListRunnable(RequirementAllClientFragment owner, List clients) {
    this.owner = owner;
    this.clients = clients;
  }

  @Override
  public void run() {
    try {
      RequirementAllClientFragment.callSuperShowClients(owner, this.clients);
    } catch (java.lang.RuntimeException e_) {
      android.util.Log.e("RequirementAllClientFragment_", "A runtime exception was thrown while executing code in a runnable", e_);
    }
  }

}
