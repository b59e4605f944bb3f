/*
 * Forwards a click, along with the clicked view, into onSynchroToggle on the SettingUI_ it holds.
 */
package com.cyratra.miju.ui;

import android.view.View;

class SettingUiSynchroToggleClickListener implements View.OnClickListener {
    final SettingUI_ settingUi;

    SettingUiSynchroToggleClickListener(SettingUI_ ui) {
        this.settingUi = ui;
    }

    @Override
    public void onClick(View view) {
        this.settingUi.onSynchroToggle(view);
    }
}
