/*
 * Collects fragment arguments in a Bundle and produces a ConditionFilterFragmentInjected that
 * carries them. The filter type is stored under the "type" key, which readArguments later copies
 * into filterType.
 */
package com.cyratra.miju.ui.client2;

import android.os.Bundle;

public class ConditionFilterFragmentBuilder
{
  private Bundle args = new Bundle();

  ConditionFilterFragmentBuilder() {}

  public ConditionFilterFragment build() {
    ConditionFilterFragmentInjected fragment_ = new ConditionFilterFragmentInjected();
    fragment_.setArguments(this.args);
    return fragment_;
  }

  public ConditionFilterFragmentBuilder withType(int filterType)
  {
    // Returns this builder so calls can be chained before build().
    this.args.putInt("type", filterType);
    return this;
  }
}
