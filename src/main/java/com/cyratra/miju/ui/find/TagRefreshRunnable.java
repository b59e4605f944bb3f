/*
 * When run, calls TagUI_.invokeSuperLoadTags and logs any RuntimeException instead of throwing it.
 */
package com.cyratra.miju.ui.find;

import android.util.Log;

class TagRefreshRunnable implements Runnable {
  final TagUI_ ui;

  TagRefreshRunnable(TagUI_ tagUI_) {
    this.ui = tagUI_;
  }

  @Override
  public void run() {
    try {
      TagUI_.invokeSuperLoadTags(this.ui);
    } catch (RuntimeException e) {
      Log.e("TagUI_", "A runtime exception was thrown while executing code in a runnable", e);
    }
  }
}
