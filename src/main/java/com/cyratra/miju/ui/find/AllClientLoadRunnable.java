/*
 * Runs the base loadClients on the background executor, using the cache duration and sort type
 * captured at construction. Runtime exceptions are logged instead of propagating, although the
 * base method already catches the exceptions inside its try.
 */
package com.cyratra.miju.ui.find;

class AllClientLoadRunnable implements Runnable {

  final RequirementAllClientFragment owner;
  private final long cacheDuration;
  private final int sortType;

  AllClientLoadRunnable(RequirementAllClientFragment owner, long cacheDuration, int sortType) {
    this.owner = owner;
    this.cacheDuration = cacheDuration;
    this.sortType = sortType;
  }

  @Override
  public void run() {
    try {
      RequirementAllClientFragment.callSuperLoadClients(owner, this.cacheDuration, this.sortType);
    } catch (java.lang.RuntimeException e_) {
      android.util.Log.e("RequirementAllClientFragment_", "A runtime exception was thrown while executing code in a runnable", e_);
    }
  }

}
