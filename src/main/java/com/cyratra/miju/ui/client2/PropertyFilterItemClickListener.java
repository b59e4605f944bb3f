/*
 * Forwards an item click to PropertyFilterFragment.onItemClick with only the position. The adapter
 * view, row view and row id are dropped.
 */
package com.cyratra.miju.ui.client2;

import android.view.View;
import android.widget.AdapterView;

class PropertyFilterItemClickListener
  implements AdapterView.OnItemClickListener
{
  final PropertyFilterFragment owner;
  
  PropertyFilterItemClickListener(PropertyFilterFragment paramPropertyFilterFragment)
  {
    this.owner = paramPropertyFilterFragment;
  }
  
  @Override
  public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    this.owner.onItemClick(paramInt);
  }
}
