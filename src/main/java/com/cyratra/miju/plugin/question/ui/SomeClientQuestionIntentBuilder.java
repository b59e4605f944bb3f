/*
 * Builds an Intent for the client question screen and stores the customer id as a long extra under
 * "customerId". It starts the screen with startActivity, and setCustomerId returns the builder for
 * chaining.
 */
package com.cyratra.miju.plugin.question.ui;

import android.content.Context;
import android.content.Intent;

public class SomeClientQuestionIntentBuilder {
   private Context context;
   private final Intent intent;

   public SomeClientQuestionIntentBuilder(Context context2) {
      this.context = context2;
      this.intent = new Intent(context2, SomeClientQuestionUI_.class);
   }

   public SomeClientQuestionIntentBuilder setCustomerId(long customerId) {
      this.intent.putExtra("customerId", customerId);
      return this;
   }

   public void start() {
      this.context.startActivity(this.intent);
   }
}
