/*
 * Builds a PicGridAdapter3 for a Context through the static create factory and sets its item
 * binder to an ActivityAdapterBean made from the same context. refresh calls onAttach on that
 * binder only when the context is an Activity.
 */
package com.cyratra.miju.ui.common;

import android.app.Activity;
import android.content.Context;

public final class PicGridAdapterBean extends PicGridAdapter3 {
  private Context context_;

  private PicGridAdapterBean(Context context) {
    super(context);
    this.context_ = context;
    init();
  }

  public static PicGridAdapterBean create(Context context) {
    return new PicGridAdapterBean(context);
  }

  private void init() {
    if (context_ instanceof android.app.Activity) {
      Activity activity = ((Activity) context_);
    }
    this.itemHelper = ActivityAdapterBean.create(context_);
  }

  public void refresh() {
    if (context_ instanceof Activity) {
        ((ActivityAdapterBean) itemHelper).onAttach();
    }
  }
}
