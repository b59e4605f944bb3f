/*
 * Posted work that hands a tag list to TagUI_.invokeSuperShowTags when run, logging any
 * RuntimeException instead of throwing it.
 */
package com.cyratra.miju.ui.find;

import android.util.Log;

import java.util.List;

class TagListRunnable implements Runnable {
  final TagUI_ ui;
  private final List tags;
  TagListRunnable(TagUI_ tagUI_, List list) {
      this.ui = tagUI_;
      this.tags = list;
  }

  @Override
  public void run() {
      try {
          TagUI_.invokeSuperShowTags(this.ui, this.tags);
      } catch (RuntimeException e) {
          Log.e("TagUI_", "A runtime exception was thrown while executing code in a runnable", e);
      }
  }
}
