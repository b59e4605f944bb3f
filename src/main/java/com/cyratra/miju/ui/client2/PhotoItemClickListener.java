/*
 * Forwards a list item click to HouseEditFragment3.onPhotoItemClick with only the position. The
 * adapter view, row view and row id are ignored.
 */
package com.cyratra.miju.ui.client2;

import android.view.View;
import android.widget.AdapterView;

class PhotoItemClickListener
  implements AdapterView.OnItemClickListener
{
  final HouseEditFragment3 owner;
  
  PhotoItemClickListener(HouseEditFragment3 paramHouseEditFragment3)
  {
    this.owner = paramHouseEditFragment3;
  }
  
  @Override
  public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    this.owner.onPhotoItemClick(paramInt);
  }
}
