/*
 * Builds a NewHouseListFragment carrying this builder's arguments Bundle; it is reached through
 * NewHouseListFragment.newBuilder because the constructor is package-private.
 */
package com.cyratra.miju.ui;

import android.os.Bundle;

public class NewHouseListFragmentBuilder {
  private Bundle arguments = new Bundle();

  NewHouseListFragmentBuilder() {
  }

  public HouseListFragment build() {
    NewHouseListFragment fragment_ = new NewHouseListFragment();
    fragment_.setArguments(arguments);
    return fragment_;
  }
}
