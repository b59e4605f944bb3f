/*
 * Carries one loadProperties call to another thread. run passes the captured int to the fragment's
 * inherited loader, and any RuntimeException is logged and swallowed instead of reaching the
 * executor.
 */
package com.cyratra.miju.ui.client2;

import android.util.Log;

class PropertyFilterLoadRunnable
  implements Runnable
{
  final PropertyFilterFragment owner;
  private final int position;
  
  PropertyFilterLoadRunnable(PropertyFilterFragment paramPropertyFilterFragment, int paramInt)
  {
    this.owner = paramPropertyFilterFragment;
    this.position = paramInt;
  }
  
  @Override
  public void run()
  {
    try
    {
      this.owner.superLoadProperties(this.position);
      return;
    }
    catch (RuntimeException localRuntimeException)
    {
      Log.e("PropertyFilterFragment_", "A runtime exception was thrown while executing code in a runnable", localRuntimeException);
    }
  }
}
