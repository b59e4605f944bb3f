/*
 * Posted work that hands one message to TagUI_.invokeSuperShowError when run, logging any
 * RuntimeException rather than throwing.
 */
package com.cyratra.miju.ui.find;

import android.util.Log;

class TagMessageRunnable implements Runnable {
  final TagUI_ ui;
  private final String message;

  TagMessageRunnable(TagUI_ tagUI_, String str) {
    this.ui = tagUI_;
    this.message = str;
  }

  @Override
  public void run() {
    try {
      TagUI_.invokeSuperShowError(this.ui, this.message);
    } catch (RuntimeException e) {
      Log.e("TagUI_", "A runtime exception was thrown while executing code in a runnable", e);
    }
  }
}
