/*
 * Forwards a click on the attached view into onBrokerAvatarClick on the SettingUI_ it holds.
 */
package com.cyratra.miju.ui;

import android.view.View;

class SettingUiBrokerAvatarClickListener implements View.OnClickListener {
    final SettingUI_ settingUi;

    SettingUiBrokerAvatarClickListener(SettingUI_ ui) {
        this.settingUi = ui;
    }

    @Override
    public void onClick(View view) {
        this.settingUi.onBrokerAvatarClick();
    }
}
