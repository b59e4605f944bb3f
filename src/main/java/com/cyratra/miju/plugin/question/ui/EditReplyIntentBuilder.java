/*
 * Builds an Intent for the reply editor activity, optionally carrying a Question under the extra
 * key "model", and starts it for a result.
 */
package com.cyratra.miju.plugin.question.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.cyratra.miju.plugin.question.model.Question;

public class EditReplyIntentBuilder {
   private Context context;
   private final Intent intent;

   public EditReplyIntentBuilder(Context context2) {
      this.context = context2;
      this.intent = new Intent(context2, EditReplyQuestionUI_.class);
   }

   public EditReplyIntentBuilder setModel(Question model) {
      this.intent.putExtra("model", model);
      return this;
   }

   public void start(int requestCode) {
      // startActivityForResult needs an Activity. From any other Context the editor starts without
      // a request code, so no result comes back.
      if (this.context instanceof Activity) {
         ((Activity) this.context).startActivityForResult(this.intent, requestCode);
      } else {
         this.context.startActivity(this.intent);
      }
   }
}
