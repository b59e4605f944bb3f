/*
 * Forwards a click, along with the clicked view, into onSetSynchroClick on the SettingUI_ it
 * holds.
 */
package com.cyratra.miju.ui;

import android.view.View;

class SettingUiSetSynchroClickListener implements View.OnClickListener {
    final SettingUI_ settingUi;

    SettingUiSetSynchroClickListener(SettingUI_ ui) {
        this.settingUi = ui;
    }

    @Override
    public void onClick(View view) {
        this.settingUi.onSetSynchroClick(view);
    }
}
