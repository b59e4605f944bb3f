/*
 * Forwards a click on the attached view into onCreditAction on the SettingUI_ it holds.
 */
package com.cyratra.miju.ui;

import android.view.View;

class SettingUiCreditActionClickListener implements View.OnClickListener {
    final SettingUI_ settingUi;

    SettingUiCreditActionClickListener(SettingUI_ ui) {
        this.settingUi = ui;
    }

    @Override
    public void onClick(View view) {
        this.settingUi.onCreditAction();
    }
}
