/*
 * Runnable that calls onSamsung on a MainUI_, catching any RuntimeException and logging it under
 * the tag "MainUI_" instead of letting it escape.
 */
package com.cyratra.miju.ui;

import android.util.Log;

class MainUIRefreshRunnable implements Runnable {
  final MainUI_ ui;

  MainUIRefreshRunnable(MainUI_ ui) {
    this.ui = ui;
  }

  @Override
  public void run() {
    try {
      ui.onSamsung();
    } catch (final RuntimeException e) {
      Log.e("MainUI_", "A runtime exception was thrown while executing code in a runnable", e);
    }
  }
}
