/*
 * Builds a SaleFrameFragmentImpl, sets this builder's args Bundle on it and returns it as
 * SaleFrameFragment.
 */
package com.cyratra.miju.ui;

import android.os.Bundle;

public class SaleFrameBuilder {
  private Bundle args = new Bundle();

  SaleFrameBuilder() {
  }

  public SaleFrameFragment build() {
    SaleFrameFragmentImpl fragment_ = new SaleFrameFragmentImpl();
    fragment_.setArguments(args);
    return fragment_;
  }
}
