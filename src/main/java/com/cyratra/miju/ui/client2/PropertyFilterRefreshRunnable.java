/*
 * Queued on the fragment's Handler to run the inherited refreshAdapter. A RuntimeException from
 * the refresh is logged and swallowed rather than thrown on the looper thread.
 */
package com.cyratra.miju.ui.client2;

import android.util.Log;

class PropertyFilterRefreshRunnable
  implements Runnable
{
  final PropertyFilterFragment owner;
  
  PropertyFilterRefreshRunnable(PropertyFilterFragment paramPropertyFilterFragment)
  {
    this.owner = paramPropertyFilterFragment;
  }
  
  @Override
  public void run()
  {
    try
    {
      this.owner.superRefreshAdapter();
      return;
    }
    catch (RuntimeException localRuntimeException)
    {
      Log.e("PropertyFilterFragment_", "A runtime exception was thrown while executing code in a runnable", localRuntimeException);
    }
  }
}
