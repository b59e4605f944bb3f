/*
 * Forwards a click on the attached view into onBlacklistClick on the SettingUI_ it holds.
 */
package com.cyratra.miju.ui;

import android.view.View;

class SettingUiBlacklistClickListener implements View.OnClickListener {
    final SettingUI_ settingUi;

    SettingUiBlacklistClickListener(SettingUI_ ui) {
        this.settingUi = ui;
    }

    @Override
    public void onClick(View view) {
        this.settingUi.onBlacklistClick();
    }
}
