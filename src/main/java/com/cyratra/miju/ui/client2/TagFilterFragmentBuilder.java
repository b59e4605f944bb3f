/*
 * Collects arguments in a Bundle and hands it to a new TagFilterFragment, returned as its
 * TagStatisticsFragment supertype.
 */
package com.cyratra.miju.ui.client2;

import android.os.Bundle;

import com.cyratra.miju.enums.TradeType;

public class TagFilterFragmentBuilder
{
  private Bundle arguments = new Bundle();
  
  TagFilterFragmentBuilder() {}
  
  public TagStatisticsFragment build()
  {
    TagFilterFragment localTagFilterFragment = new TagFilterFragment();
    localTagFilterFragment.setArguments(this.arguments);
    return localTagFilterFragment;
  }
  
  /**
   * Uses the key that TagFilterFragment.readArguments reads. Returns this for chaining.
   */
  public TagFilterFragmentBuilder saleRentType(TradeType paramTradeType)
  {
    this.arguments.putSerializable("saleRentType", paramTradeType);
    return this;
  }
}
