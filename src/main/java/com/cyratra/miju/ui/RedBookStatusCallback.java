/*
 * Builder that creates a PropertyTypeClickListener fragment, gives it the shared args Bundle and
 * returns it as PropertySelect2UIBuilder.
 */
package com.cyratra.miju.ui;

import android.os.Bundle;

public class RedBookStatusCallback {
  private Bundle args = new Bundle();

  RedBookStatusCallback() {
  }

  public PropertySelect2UIBuilder build() {
    PropertyTypeClickListener fragment_ = new PropertyTypeClickListener();
    fragment_.setArguments(args);
    return fragment_;
  }
}
