/*
 * Forwards a click on the attached view into onPasswordClick on the SettingUI_ it holds.
 */
package com.cyratra.miju.ui;

import android.view.View;

class SettingUiPasswordClickListener implements View.OnClickListener {
    final SettingUI_ settingUi;

    SettingUiPasswordClickListener(SettingUI_ ui) {
        this.settingUi = ui;
    }

    @Override
    public void onClick(View view) {
        this.settingUi.onPasswordClick();
    }
}
