/*
 * Posted to HouseEditFragment3's Handler by updateGender. run passes the captured flag and gender
 * value, in the same order, to the inherited updateGender, logging and swallowing any
 * RuntimeException.
 */
package com.cyratra.miju.ui.client2;

import android.util.Log;

class UpdateGenderRunnable
  implements Runnable
{
  final HouseEditFragment3 owner;
  private final boolean force;
  private final int gender;
  
  UpdateGenderRunnable(HouseEditFragment3 paramHouseEditFragment3, boolean paramBoolean, int paramInt)
  {
    this.owner = paramHouseEditFragment3;
    this.force = paramBoolean;
    this.gender = paramInt;
  }
  
  @Override
  public void run()
  {
    try
    {
      this.owner.superUpdateGender(this.force, this.gender);
      return;
    }
    catch (RuntimeException localRuntimeException)
    {
      Log.e("BrokerDetailFragment_", "A runtime exception was thrown while executing code in a runnable", localRuntimeException);
    }
  }
}
