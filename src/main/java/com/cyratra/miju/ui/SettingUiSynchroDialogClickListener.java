/*
 * Forwards a click on the attached view into showSynchroDialog on the SettingUI_ it holds.
 */
package com.cyratra.miju.ui;

import android.view.View;

class SettingUiSynchroDialogClickListener implements View.OnClickListener {
    final SettingUI_ settingUi;

    SettingUiSynchroDialogClickListener(SettingUI_ ui) {
        this.settingUi = ui;
    }

    @Override
    public void onClick(View view) {
        this.settingUi.showSynchroDialog();
    }
}
