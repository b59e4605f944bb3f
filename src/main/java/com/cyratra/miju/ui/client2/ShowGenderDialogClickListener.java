/*
 * Click listener that calls showGenderDialog on the owning HouseEditFragment3, whichever view was
 * clicked.
 */
package com.cyratra.miju.ui.client2;

import android.view.View;

class ShowGenderDialogClickListener
  implements View.OnClickListener
{
  final HouseEditFragment3 owner;
  
  ShowGenderDialogClickListener(HouseEditFragment3 paramHouseEditFragment3)
  {
    this.owner = paramHouseEditFragment3;
  }
  
  @Override
  public void onClick(View paramView)
  {
    this.owner.showGenderDialog();
  }
}
