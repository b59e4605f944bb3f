/*
 * Forwards a click on the attached view into onInviteClick on the SettingUI_ it holds.
 */
package com.cyratra.miju.ui;

import android.view.View;

class SettingUiInviteClickListener implements View.OnClickListener {
    final SettingUI_ settingUi;

    SettingUiInviteClickListener(SettingUI_ ui) {
        this.settingUi = ui;
    }

    @Override
    public void onClick(View view) {
        this.settingUi.onInviteClick();
    }
}
