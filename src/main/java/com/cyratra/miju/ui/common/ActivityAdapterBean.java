/*
 * Builds a PicCacheItemBinder for a given Context through the static create factory, which runs
 * the private constructor and then init. When the context is an Activity, init stores it as
 * rootActivity before computeSizes runs.
 */
package com.cyratra.miju.ui.common;

import android.app.Activity;
import android.content.Context;

public final class ActivityAdapterBean extends PicCacheItemBinder {
  private Context context_;

  private ActivityAdapterBean(Context context) {
    super(context);
    this.context_ = context;
    init();
  }

  public static ActivityAdapterBean create(Context context) {
    return new ActivityAdapterBean(context);
  }

  private void init() {
    if (context_ instanceof android.app.Activity) {
      Activity activity = ((Activity) context_);
    }
    if (context_ instanceof android.app.Activity) {
      rootActivity = ((Activity) context_);
    }
    computeSizes();
  }

  public void onAttach() {
    if (!(context_ instanceof Activity)) {
    }
  }
}
