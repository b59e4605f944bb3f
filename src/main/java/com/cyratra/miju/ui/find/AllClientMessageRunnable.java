/*
 * Delivers a message to the base showMessage on the fragment's handler. That method ends both pull
 * refresh states and shows a toast only when the message is not null. Runtime exceptions are only
 * logged.
 */
package com.cyratra.miju.ui.find;

class AllClientMessageRunnable implements Runnable {

  final RequirementAllClientFragment owner;
  private final String message;

  AllClientMessageRunnable(RequirementAllClientFragment owner, String message) {
    this.owner = owner;
    this.message = message;
  }

  @Override
  public void run() {
    try {
      RequirementAllClientFragment.callSuperShowMessage(owner, this.message);
    } catch (java.lang.RuntimeException e_) {
      android.util.Log.e("RequirementAllClientFragment_", "A runtime exception was thrown while executing code in a runnable", e_);
    }
  }

}
