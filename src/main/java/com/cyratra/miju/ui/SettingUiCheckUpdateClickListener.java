/*
 * Forwards a click on the attached view into onCheckUpdateClick on the SettingUI_ it holds.
 */
package com.cyratra.miju.ui;

import android.view.View;

class SettingUiCheckUpdateClickListener implements View.OnClickListener {
    final SettingUI_ settingUi;

    SettingUiCheckUpdateClickListener(SettingUI_ ui) {
        this.settingUi = ui;
    }

    @Override
    public void onClick(View view) {
        this.settingUi.onCheckUpdateClick();
    }
}
