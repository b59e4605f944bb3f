/*
 * Builds a RentOrderListFragment, returned as its parent type, carrying this builder's arguments
 * Bundle; it is created through RentOrderListFragment.newBuilder.
 */
package com.cyratra.miju.ui;

import android.os.Bundle;

public class RentOrderFragmentBuilder {
  private Bundle arguments = new Bundle();

  RentOrderFragmentBuilder() {
  }

  public RentOrderFragment build() {
    RentOrderListFragment fragment_ = new RentOrderListFragment();
    fragment_.setArguments(arguments);
    return fragment_;
  }
}
