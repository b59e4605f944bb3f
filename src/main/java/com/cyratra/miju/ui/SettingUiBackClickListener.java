/*
 * Forwards a click on the attached view into onBackClick on the SettingUI_ it holds.
 */
package com.cyratra.miju.ui;

import android.view.View;

class SettingUiBackClickListener implements View.OnClickListener {
    final SettingUI_ settingUi;

    SettingUiBackClickListener(SettingUI_ ui) {
        this.settingUi = ui;
    }

    @Override
    public void onClick(View view) {
        this.settingUi.onBackClick();
    }
}
