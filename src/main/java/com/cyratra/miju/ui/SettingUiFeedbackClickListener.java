/*
 * Forwards a click on the attached view into onFeedbackClick on the SettingUI_ it holds.
 */
package com.cyratra.miju.ui;

import android.view.View;

class SettingUiFeedbackClickListener implements View.OnClickListener {
    final SettingUI_ settingUi;

    SettingUiFeedbackClickListener(SettingUI_ ui) {
        this.settingUi = ui;
    }

    @Override
    public void onClick(View view) {
        this.settingUi.onFeedbackClick();
    }
}
