/*
 * Performs the base client fetch on the background executor with the captured cache duration and
 * sort type. Runtime exceptions are caught and logged, on top of the catch that the base load
 * already has.
 */
package com.cyratra.miju.ui.find;

class ClientFragment2LoadRunnable implements Runnable {

  final RequirementClientFragment2 owner;
  private final long cacheDuration;
  private final int sortType;

  ClientFragment2LoadRunnable(RequirementClientFragment2 owner, long cacheDuration, int sortType) {
    this.owner = owner;
    this.cacheDuration = cacheDuration;
    this.sortType = sortType;
  }

  @Override
  public void run() {
    try {
      RequirementClientFragment2.callSuperLoadClients(owner, this.cacheDuration, this.sortType);
    } catch (java.lang.RuntimeException e_) {
      android.util.Log.e("RequirementClientFragment2_", "A runtime exception was thrown while executing code in a runnable", e_);
    }
  }

}
