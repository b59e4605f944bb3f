/*
 * Builds a RentedHouseListFragment, returned as its parent type, carrying this builder's arguments
 * Bundle; it is created through RentedHouseListFragment.newBuilder.
 */
package com.cyratra.miju.ui;

import android.os.Bundle;

public class RentedHouseFragmentBuilder {
  private Bundle arguments = new Bundle();

  RentedHouseFragmentBuilder() {
  }

  public RentedHouseFragment build() {
    RentedHouseListFragment fragment_ = new RentedHouseListFragment();
    fragment_.setArguments(arguments);
    return fragment_;
  }
}
