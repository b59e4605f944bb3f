/*
 * Creates the concrete fragment subclass and gives it the builder's argument bundle, to which this
 * class adds no entries.
 */
package com.cyratra.miju.ui.find;

import android.os.Bundle;

public class AllClientFragmentBuilder {
  private Bundle args = new Bundle();
  
  AllClientFragmentBuilder() {
  }
  
  public AllClientFragment build() {
    RequirementAllClientFragment fragment_ = new RequirementAllClientFragment();
    fragment_.setArguments(args);
    return fragment_;
  }
}
