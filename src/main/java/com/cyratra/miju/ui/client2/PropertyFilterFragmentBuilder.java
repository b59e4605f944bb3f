/*
 * Collects fragment arguments in a Bundle and hands it to a new PropertyFilterFragment, returned
 * as its HouseListFragment supertype.
 */
package com.cyratra.miju.ui.client2;

import android.os.Bundle;

import com.cyratra.miju.enums.TradeType;

public class PropertyFilterFragmentBuilder
{
  private Bundle arguments = new Bundle();
  
  PropertyFilterFragmentBuilder() {}
  
  public HouseListFragment build()
  {
    PropertyFilterFragment localPropertyFilterFragment = new PropertyFilterFragment();
    localPropertyFilterFragment.setArguments(this.arguments);
    return localPropertyFilterFragment;
  }
  
  /**
   * Stored under the same key that readArguments reads into query. Returns this for chaining.
   */
  public PropertyFilterFragmentBuilder saleRentType(TradeType paramTradeType)
  {
    this.arguments.putSerializable("saleRentType", paramTradeType);
    return this;
  }
}
