/*
 * A CameraHelper that keeps the context it was created with and, when that context is an Activity,
 * stores it in the inherited activity field. onCaptureReady is posted to a main-thread Handler,
 * while onActivityResult runs on the background executor. Both call the CameraHelper
 * implementation and log any RuntimeException instead of rethrowing it.
 */
package com.cyratra.miju.ui.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;

import org.androidannotations.api.BackgroundExecutor;

public final class TakePictureHelper
  extends CameraHelper
{
  private Context context;
  /**
   * Tied to the looper of the constructing thread; onCaptureReady's body runs there.
   */
  private Handler handler = new Handler();

  private TakePictureHelper(Context paramContext)
  {
    this.context = paramContext;
    resolveActivity();
  }

  public static TakePictureHelper create(Context paramContext)
  {
    return new TakePictureHelper(paramContext);
  }

  private void resolveActivity()
  {
    boolean bool = this.context instanceof Activity;
    Activity localActivity = null;
    if (bool)
    {
      localActivity = (Activity)this.context;
    }
    // Only an Activity context fills activity; with any other context the field is not assigned
    // here.
    if ((this.context instanceof Activity))
    {
      this.activity = ((Activity)this.context);
    }
  }

  @Override
  public void onCaptureReady()
  {
    this.handler.post(new Runnable()
    {
      public void run()
      {
        try
        {
          // The qualified super call runs the CameraHelper body; an unqualified call would post
          // this override again.
          TakePictureHelper.super.onCaptureReady();
          return;
        }
        catch (RuntimeException localRuntimeException)
        {
          Log.e("CyratraTakePictureHelper_", "A runtime exception was thrown while executing code in a runnable", localRuntimeException);
        }
      }
    });
  }

  @Override
  public void onActivityResult(final int paramInt, final Intent paramIntent)
  {
    BackgroundExecutor.execute(new Runnable()
    {
      public void run()
      {
        try
        {
          // The parameters are final so this anonymous Runnable can capture them for the later
          // background call.
          TakePictureHelper.super.onActivityResult(paramInt, paramIntent);
          return;
        }
        catch (RuntimeException localRuntimeException)
        {
          Log.e("CyratraTakePictureHelper_", "A runtime exception was thrown while executing code in a runnable", localRuntimeException);
        }
      }
    });
  }

  public void checkActivity()
  {
    if (!(this.context instanceof Activity)) {}
  }
}
