/*
 * Creates the concrete sort-type-2 fragment and gives it the builder's argument bundle, to which
 * this class adds no entries.
 */
package com.cyratra.miju.ui.find;

import android.os.Bundle;

public class ClientFragment2Builder {
  private Bundle args = new Bundle();
  
  ClientFragment2Builder() {
  }
  
  public ClientFragmentType2 build() {
    RequirementClientFragment2 fragment_ = new RequirementClientFragment2();
    fragment_.setArguments(args);
    return fragment_;
  }
}
