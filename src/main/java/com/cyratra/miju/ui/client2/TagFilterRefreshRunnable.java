/*
 * Posted to the fragment's Handler to run the inherited updateList on that thread. Any
 * RuntimeException is logged and swallowed.
 */
package com.cyratra.miju.ui.client2;

import android.util.Log;

class TagFilterRefreshRunnable
  implements Runnable
{
  final TagFilterFragment owner;
  
  TagFilterRefreshRunnable(TagFilterFragment paramTagFilterFragment)
  {
    this.owner = paramTagFilterFragment;
  }
  
  @Override
  public void run()
  {
    try
    {
      this.owner.superUpdateList();
      return;
    }
    catch (RuntimeException localRuntimeException)
    {
      Log.e("TagFilterFragment_", "A runtime exception was thrown while executing code in a runnable", localRuntimeException);
    }
  }
}
