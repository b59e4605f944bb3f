/*
 * Forwards a click on the attached view into onBrokerNameClick on the SettingUI_ it holds.
 */
package com.cyratra.miju.ui;

import android.view.View;

class SettingUiBrokerNameClickListener implements View.OnClickListener {
    final SettingUI_ settingUi;

    SettingUiBrokerNameClickListener(SettingUI_ ui) {
        this.settingUi = ui;
    }

    @Override
    public void onClick(View view) {
        this.settingUi.onBrokerNameClick();
    }
}
