/*
 * Forwards an item click to TagFilterFragment.onItemClick with only the position. That method
 * checks the position against the loaded statistics before using it.
 */
package com.cyratra.miju.ui.client2;

import android.view.View;
import android.widget.AdapterView;

class TagFilterItemClickListener
  implements AdapterView.OnItemClickListener
{
  final TagFilterFragment owner;
  
  TagFilterItemClickListener(TagFilterFragment paramTagFilterFragment)
  {
    this.owner = paramTagFilterFragment;
  }
  
  @Override
  public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    this.owner.onItemClick(paramInt);
  }
}
