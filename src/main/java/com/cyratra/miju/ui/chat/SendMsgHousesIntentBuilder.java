/*
 * Builds an explicit intent for the send-houses screen, stores the customer id as a long extra
 * under "customerId", and starts the screen from the given context.
 */
package com.cyratra.miju.ui.chat;

import android.content.Context;
import android.content.Intent;

public class SendMsgHousesIntentBuilder {

  private Context context_;
  private final Intent intent_;

  public SendMsgHousesIntentBuilder(Context context) {
    context_ = context;
    intent_ = new Intent(context_, SendMsgHousesUI_.class);
  }

  /**
   * Calling this again overwrites the earlier id, because the key is the same.
   */
  public SendMsgHousesIntentBuilder putCustomerId(long customerId) {
    intent_.putExtra("customerId", customerId);
    return this;
  }

  public void start() {
    context_.startActivity(intent_);
  }

}
