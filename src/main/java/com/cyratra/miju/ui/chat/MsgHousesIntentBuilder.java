/*
 * Builds an explicit intent for the house-message screen, can put a thread in it under the
 * "thread" extra, and starts the screen from the stored context.
 */
package com.cyratra.miju.ui.chat;

import android.content.Context;
import android.content.Intent;

public class MsgHousesIntentBuilder {

  private Context context_;
  private final Intent intent_;

  public MsgHousesIntentBuilder(Context context) {
    context_ = context;
    intent_ = new Intent(context_, MsgHousesUI_.class);
  }

  public MsgHousesIntentBuilder putThread(com.cyratra.miju.domain.Thread thread) {
    intent_.putExtra("thread", thread);
    return this;
  }

  /**
   * Each call launches the same intent, so everything put into it before the call is included.
   */
  public void start() {
    context_.startActivity(intent_);
  }

}
