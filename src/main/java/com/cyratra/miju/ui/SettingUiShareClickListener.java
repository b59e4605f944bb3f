/*
 * Forwards a click on the attached view into onShareClick on the SettingUI_ it holds.
 */
package com.cyratra.miju.ui;

import android.view.View;

class SettingUiShareClickListener implements View.OnClickListener {
    final SettingUI_ settingUi;

    SettingUiShareClickListener(SettingUI_ ui) {
        this.settingUi = ui;
    }

    @Override
    public void onClick(View view) {
        this.settingUi.onShareClick();
    }
}
