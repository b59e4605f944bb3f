/*
 * Builds an Intent for the reply screen, optionally carrying a Question under the extra key
 * "model". It starts the screen either plainly or for a result.
 */
package com.cyratra.miju.plugin.question.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.cyratra.miju.plugin.question.model.Question;

public class ReplyQuestionIntentBuilder {
   private Context context;
   private final Intent intent;

   public ReplyQuestionIntentBuilder(Context context2) {
      this.context = context2;
      this.intent = new Intent(context2, ReplyQuestionUI_.class);
   }

   public ReplyQuestionIntentBuilder setModel(Question model) {
      this.intent.putExtra("model", model);
      return this;
   }

   public void start() {
      this.context.startActivity(this.intent);
   }

   public void start(int requestCode) {
      // Only an Activity can start for a result. Other contexts fall back to startActivity and
      // lose the request code.
      if (this.context instanceof Activity) {
         ((Activity) this.context).startActivityForResult(this.intent, requestCode);
      } else {
         this.context.startActivity(this.intent);
      }
   }
}
