/*
 * Makes a new HouseListFragment2 each time build is called, sets the builder's bundle as its
 * arguments, and returns it typed as HouseListFragmentMode4.
 */
package com.cyratra.miju.ui.find;

import android.os.Bundle;

public class HouseListFragment2Builder {
  private Bundle args = new Bundle();

  HouseListFragment2Builder() {
  }

  public HouseListFragmentMode4 build() {
    HouseListFragment2 houseListFragment2 = new HouseListFragment2();
    houseListFragment2.setArguments(this.args);
    return houseListFragment2;
  }
}
