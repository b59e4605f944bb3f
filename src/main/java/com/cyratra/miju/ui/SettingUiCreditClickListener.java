/*
 * Forwards a click on the attached view into onCreditClick on the SettingUI_ it holds.
 */
package com.cyratra.miju.ui;

import android.view.View;

class SettingUiCreditClickListener implements View.OnClickListener {
    final SettingUI_ settingUi;

    SettingUiCreditClickListener(SettingUI_ ui) {
        this.settingUi = ui;
    }

    @Override
    public void onClick(View view) {
        this.settingUi.onCreditClick();
    }
}
