/*
 * Posted to HouseEditFragment3's Handler by updateAvatar. run passes the captured flag to the
 * inherited updateAvatar and logs and swallows any RuntimeException it throws.
 */
package com.cyratra.miju.ui.client2;

import android.util.Log;

class UpdateAvatarRunnable
  implements Runnable
{
  final HouseEditFragment3 owner;
  private final boolean force;
  
  UpdateAvatarRunnable(HouseEditFragment3 paramHouseEditFragment3, boolean paramBoolean)
  {
    this.owner = paramHouseEditFragment3;
    this.force = paramBoolean;
  }
  
  @Override
  public void run()
  {
    try
    {
      this.owner.superUpdateAvatar(this.force);
      return;
    }
    catch (RuntimeException localRuntimeException)
    {
      Log.e("BrokerDetailFragment_", "A runtime exception was thrown while executing code in a runnable", localRuntimeException);
    }
  }
}
