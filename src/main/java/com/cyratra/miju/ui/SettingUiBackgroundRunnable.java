/*
 * Runs clearCaches on a SettingUI_ as a Runnable; a RuntimeException it throws is logged under the
 * SettingUI_ tag and not rethrown.
 */
package com.cyratra.miju.ui;

import android.util.Log;

class SettingUiBackgroundRunnable implements Runnable {
    final SettingUI_ settingUi;

    SettingUiBackgroundRunnable(SettingUI_ ui) {
        this.settingUi = ui;
    }

    @Override
    public void run() {
        try {
            this.settingUi.clearCaches();
        } catch (RuntimeException e) {
            Log.e("SettingUI_", "A runtime exception was thrown while executing code in a runnable", e);
        }
    }
}
