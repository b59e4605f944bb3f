/*
 * Runnable that asks MainUI_ to show the given BaseSlidingFragment, logging any RuntimeException
 * under "MainUI_" instead of letting it escape.
 */
package com.cyratra.miju.ui;

import android.util.Log;

class ResultDispatchRunnable implements Runnable {
  final MainUI_ ui;

  private final BaseSlidingFragment data;

  ResultDispatchRunnable(MainUI_ ui, BaseSlidingFragment data) {
    this.ui = ui;
    this.data = data;
  }

  @Override
  public void run() {
    try {
      ui.showFragment(data);
    } catch (final RuntimeException e) {
      Log.e("MainUI_", "A runtime exception was thrown while executing code in a runnable", e);
    }
  }
}
