/*
 * Builder whose build creates a PropertySearchWatcher, attaches the shared args Bundle and returns
 * it as a SaleQueryReqFragment.
 */
package com.cyratra.miju.ui;

import android.os.Bundle;

public class PropertyItemClickListener {
  private Bundle args = new Bundle();

  PropertyItemClickListener() {
  }

  public SaleQueryReqFragment build() {
    PropertySearchWatcher fragment_ = new PropertySearchWatcher();
    fragment_.setArguments(args);
    return fragment_;
  }
}
