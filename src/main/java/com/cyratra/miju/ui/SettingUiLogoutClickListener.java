/*
 * Forwards a click on the attached view into onLogoutClick on the SettingUI_ it holds.
 */
package com.cyratra.miju.ui;

import android.view.View;

class SettingUiLogoutClickListener implements View.OnClickListener {
    final SettingUI_ settingUi;

    SettingUiLogoutClickListener(SettingUI_ ui) {
        this.settingUi = ui;
    }

    @Override
    public void onClick(View view) {
        this.settingUi.onLogoutClick();
    }
}
