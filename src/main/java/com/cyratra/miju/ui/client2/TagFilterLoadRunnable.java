/*
 * Carries a loadStatistics call to a background thread. run passes the captured int to the
 * inherited loader, and any RuntimeException is logged and swallowed.
 */
package com.cyratra.miju.ui.client2;

import android.util.Log;

class TagFilterLoadRunnable
  implements Runnable
{
  final TagFilterFragment owner;
  private final int sortType;
  
  TagFilterLoadRunnable(TagFilterFragment paramTagFilterFragment, int paramInt)
  {
    this.owner = paramTagFilterFragment;
    this.sortType = paramInt;
  }
  
  @Override
  public void run()
  {
    try
    {
      this.owner.superLoadStatistics(this.sortType);
      return;
    }
    catch (RuntimeException localRuntimeException)
    {
      Log.e("TagFilterFragment_", "A runtime exception was thrown while executing code in a runnable", localRuntimeException);
    }
  }
}
