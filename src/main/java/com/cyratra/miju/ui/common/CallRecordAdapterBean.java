/*
 * Builds a CallRecordAdapter for a Context through the static create factory and fills its helper
 * with a ContextClientCallAdapter made from the same context. refresh calls checkContext on that
 * helper, but only when the context is an Activity.
 */
package com.cyratra.miju.ui.common;

import android.app.Activity;
import android.content.Context;

public final class CallRecordAdapterBean extends CallRecordAdapter {
  private Context context_;

  private CallRecordAdapterBean(Context context) {
    super(context);
    this.context_ = context;
    init();
  }

  public static CallRecordAdapterBean create(Context context) {
    return new CallRecordAdapterBean(context);
  }

  private void init() {
    if (context_ instanceof android.app.Activity) {
      Activity activity = ((Activity) context_);
    }
    this.helper = ContextClientCallAdapter.create(context_);
  }

  public void refresh() {
    if (context_ instanceof Activity) {
        ((ContextClientCallAdapter) helper).checkContext();
    }
  }
}
