/*
 * Click listener that calls editStore on the owning HouseEditFragment3 for any click, whichever
 * view fired it.
 */
package com.cyratra.miju.ui.client2;

import android.view.View;

class EditStoreClickListener
  implements View.OnClickListener
{
  final HouseEditFragment3 owner;
  
  EditStoreClickListener(HouseEditFragment3 paramHouseEditFragment3)
  {
    this.owner = paramHouseEditFragment3;
  }
  
  @Override
  public void onClick(View paramView)
  {
    this.owner.editStore();
  }
}
