/*
 * Builds a RedBookStatusUIBuilder, attaches this builder's single args Bundle and returns it typed
 * as RedBookBackListener.
 */
package com.cyratra.miju.ui;

import android.os.Bundle;

public class RedBookStatusBuilder {
  private Bundle args = new Bundle();

  RedBookStatusBuilder() {
  }

  public RedBookBackListener build() {
    RedBookStatusUIBuilder fragment_ = new RedBookStatusUIBuilder();
    fragment_.setArguments(args);
    return fragment_;
  }
}
