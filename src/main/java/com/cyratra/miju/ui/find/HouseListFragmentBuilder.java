/*
 * Makes a new HouseListFragment each time build is called, sets the builder's bundle as its
 * arguments, and returns it typed as HouseListFragmentMode3.
 */
package com.cyratra.miju.ui.find;

import android.os.Bundle;

public class HouseListFragmentBuilder {
  private Bundle args = new Bundle();

  HouseListFragmentBuilder() {
  }

  public HouseListFragmentMode3 build() {
    HouseListFragment houseListFragment = new HouseListFragment();
    houseListFragment.setArguments(this.args);
    return houseListFragment;
  }
}
