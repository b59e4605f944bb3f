/*
 * Passes a message to the base showMessage when the handler runs it. That ends the header and
 * footer refresh and toasts any non-null text. Runtime exceptions are logged only.
 */
package com.cyratra.miju.ui.find;

class ClientFragment2MessageRunnable implements Runnable {

  final RequirementClientFragment2 owner;
  private final String message;

  ClientFragment2MessageRunnable(RequirementClientFragment2 owner, String message) {
    this.owner = owner;
    this.message = message;
  }

  @Override
  public void run() {
    try {
      RequirementClientFragment2.callSuperShowMessage(owner, this.message);
    } catch (java.lang.RuntimeException e_) {
      android.util.Log.e("RequirementClientFragment2_", "A runtime exception was thrown while executing code in a runnable", e_);
    }
  }

}
