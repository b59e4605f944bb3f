/*
 * Forwards a click on the attached view into onBrokerProfileClick on the SettingUI_ it holds.
 */
package com.cyratra.miju.ui;

import android.view.View;

class SettingUiBrokerProfileClickListener implements View.OnClickListener {
    final SettingUI_ settingUi;

    SettingUiBrokerProfileClickListener(SettingUI_ ui) {
        this.settingUi = ui;
    }

    @Override
    public void onClick(View view) {
        this.settingUi.onBrokerProfileClick();
    }
}
