/*
 * Runnable that hands a PhoneIsExistData result to RegisterPhoneUI_.code$exist, logging any
 * RuntimeException under "RegisterPhoneUI_" so it does not escape run.
 */
package com.cyratra.miju.ui;

import android.util.Log;

import com.cyratra.miju.api.result.PhoneIsExistData;

class PhoneExistRunnable implements Runnable {
  final RegisterPhoneUI_ ui;

  private final PhoneIsExistData data;

  PhoneExistRunnable(RegisterPhoneUI_ ui, PhoneIsExistData data) {
    this.ui = ui;
    this.data = data;
  }

  @Override
  public void run() {
    try {
      ui.code$exist(data);
    } catch (final RuntimeException e) {
      Log.e("RegisterPhoneUI_", "A runtime exception was thrown while executing code in a runnable", e);
    }
  }
}
