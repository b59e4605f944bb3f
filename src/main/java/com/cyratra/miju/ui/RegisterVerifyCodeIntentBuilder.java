/*
 * Fluent builder for an Intent that opens RegisterVerifyCodeUI_, carrying the phone,
 * reset-password and first flags as extras. The with methods can be chained in any order, a
 * repeated call replaces the earlier extra, and start launches the Intent.
 */
package com.cyratra.miju.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class RegisterVerifyCodeIntentBuilder {
  private Context context;
  private final Intent intent;

  public RegisterVerifyCodeIntentBuilder(Context context) {
    this.context = context;
    intent = new Intent(context, RegisterVerifyCodeUI_.class);
  }

  public RegisterVerifyCodeIntentBuilder withPhone(String phone) {
    intent.putExtra("phone", phone);
    return this;
  }

  public RegisterVerifyCodeIntentBuilder withResetPassword(boolean resetPassword) {
    intent.putExtra("isResetPwd", resetPassword);
    return this;
  }

  public void start(int requestCode) {
    // An Activity context starts it for a result using requestCode; any other context starts it
    // plainly, and requestCode goes unused.
    if (context instanceof Activity) {
      ((Activity) context).startActivityForResult(intent, requestCode);
    } else {
      context.startActivity(intent);
    }
  }

  public RegisterVerifyCodeIntentBuilder withFirst(boolean first) {
    intent.putExtra("isFirst", first);
    return this;
  }
}
