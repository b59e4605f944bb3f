/*
 * Run by BackgroundExecutor for HouseEditFragment3.saveGender. It passes the captured gender value
 * to the inherited saveGender, and any RuntimeException is logged and swallowed so it does not
 * propagate.
 */
package com.cyratra.miju.ui.client2;

import android.util.Log;

class SaveGenderRunnable
  implements Runnable
{
  final HouseEditFragment3 owner;
  private final int gender;
  
  SaveGenderRunnable(HouseEditFragment3 paramHouseEditFragment3, int paramInt)
  {
    this.owner = paramHouseEditFragment3;
    this.gender = paramInt;
  }
  
  @Override
  public void run()
  {
    try
    {
      this.owner.superSaveGender(this.gender);
      return;
    }
    catch (RuntimeException localRuntimeException)
    {
      Log.e("BrokerDetailFragment_", "A runtime exception was thrown while executing code in a runnable", localRuntimeException);
    }
  }
}
