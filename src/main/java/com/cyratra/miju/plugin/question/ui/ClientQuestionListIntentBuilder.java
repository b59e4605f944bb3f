/*
 * Builds an explicit Intent for the client question list activity and starts it with a plain
 * startActivity, without extras or a request code.
 */
package com.cyratra.miju.plugin.question.ui;

import android.content.Context;
import android.content.Intent;

public class ClientQuestionListIntentBuilder {
   private Context context;
   private final Intent intent;

   public ClientQuestionListIntentBuilder(Context context2) {
      this.context = context2;
      this.intent = new Intent(context2, ClientQuestionListUI_.class);
   }

   public void start() {
      this.context.startActivity(this.intent);
   }
}
