/*
 * Builds an explicit Intent for the history question list activity and starts it with a plain
 * startActivity, carrying no extras or request code.
 */
package com.cyratra.miju.plugin.question.ui;

import android.content.Context;
import android.content.Intent;

public class HistoryQuestionListIntentBuilder {
   private Context context;
   private final Intent intent;

   public HistoryQuestionListIntentBuilder(Context context2) {
      this.context = context2;
      this.intent = new Intent(context2, HistoryQuestionListUI_.class);
   }

   public void start() {
      this.context.startActivity(this.intent);
   }
}
