/*
 * Holds the two text views of one tag row, so the adapter can rebind recycled rows without new
 * lookups.
 */
package com.cyratra.miju.ui.client2;

import android.widget.TextView;

public class TagStatisticsViewHolder
{
  final TagStatisticsAdapter adapter;
  TextView countText;
  TextView tagText;
  
  public TagStatisticsViewHolder(TagStatisticsAdapter paramTagStatisticsAdapter)
  {
    this.adapter = paramTagStatisticsAdapter;
  }
}
