/*
 * Checks for an app update through a BaseDialogTask. runTask records the installed version name
 * and stores the server's reply on the SettingUI, and finish then makes brokerAvatarView visible
 * when result is true and the reply qualifies. The two methods share state only through fields on
 * settingUi.
 */
package com.cyratra.miju.ui;

import android.app.Activity;
import android.view.View;

import com.cyratra.miju.api.result.CheckUpdateTwoResult;
import com.cyratra.miju.ui.task.BaseDialogTask;

class SettingUiUpdateCheckTask extends BaseDialogTask<Void, Void> {
    final SettingUI settingUi;

    public SettingUiUpdateCheckTask(SettingUI ui, Activity activity) {
        super(activity);
        this.settingUi = ui;
    }

    @Override
    protected void finish(Boolean result) {
        super.finish(result);
        // Show the indicator only when the server reports a different version with a download link
        if (result && ((this.settingUi.updateResult != null) && (!this.settingUi.updateResult.equals("")) && (this.settingUi.updateResult.downloadLink != null) && !this.settingUi.updateResult.versionName.equals(this.settingUi.pendingText))) {
            this.settingUi.brokerAvatarView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void runTask(Void... params) {
        // Stored before the request so that finish can compare it with the reported versionName.
        this.settingUi.pendingText = this.settingUi.getVersionName();
        CheckUpdateTwoResult result = this.settingUi.accountBean.checkUpdateTwo("ba");
        // If this throws, the assignment below is skipped and updateResult keeps its earlier
        // value.
        result.validateOrThrow();
        // Data that is null or equal to the empty string is not stored, leaving any earlier
        // updateResult in place.
        if (!(result.getData() == null || result.getData().equals(""))) {
            this.settingUi.updateResult = result.getData();
        }
    }
}
