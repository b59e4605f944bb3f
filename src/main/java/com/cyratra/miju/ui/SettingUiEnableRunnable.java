/*
 * Holds a boolean fixed at construction and passes it to superShowClearResult on a SettingUI_ when
 * run.
 */
package com.cyratra.miju.ui;

import android.util.Log;

class SettingUiEnableRunnable implements Runnable {
    final SettingUI_ settingUi;
    private final boolean enabled;

    SettingUiEnableRunnable(SettingUI_ ui, boolean e) {
        this.settingUi = ui;
        this.enabled = e;
    }

    @Override
    public void run() {
        // A RuntimeException is logged under the SettingUI_ tag and swallowed, so run returns
        // normally.
        try {
            this.settingUi.superShowClearResult(this.enabled);
        } catch (RuntimeException e) {
            Log.e("SettingUI_", "A runtime exception was thrown while executing code in a runnable", e);
        }
    }
}
