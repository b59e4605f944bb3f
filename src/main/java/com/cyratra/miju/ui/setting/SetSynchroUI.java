/*
 * Switches the auto-sync-in-Wi-Fi flag on or off and returns the choice to the caller. The flag
 * lives in the application's preferences, which onCreate reads into settings. updateToggleState
 * shows the matching icon, while enableSync and disableSync write the flag, flip the icons and
 * call returnResult. returnResult reads which icon is visible, so the icons must be updated before
 * it runs.
 */
package com.cyratra.miju.ui.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyratra.miju.R;
import com.cyratra.miju.app.MBApplication;
import com.cyratra.miju.prefs.MijuPreferences;
import com.cyratra.miju.ui.base.BaseActivity;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.setting_synchro)
public class SetSynchroUI extends BaseActivity {

    @ViewById
    ImageView onIcon;
    @ViewById
    ImageView offIcon;
    @ViewById
    TextView onText;
    @ViewById
    TextView offText;

    MijuPreferences settings;

    /**
     * Closing this way sets no result, so the caller receives the default cancelled result.
     */
    @Click
    public void onCloseClick() {
        finish();
    }

    @AfterViews
    void updateToggleState() {
        if (settings.isAutoSyncInWifiEnable().get()) {
            onIcon.setVisibility(View.VISIBLE);
            offIcon.setVisibility(View.GONE);
        } else {
            offIcon.setVisibility(View.VISIBLE);
            onIcon.setVisibility(View.GONE);
        }
    }

    @Click
    public void enableSync() {

        // The preference is written before the icons change, so the stored flag and the display
        // agree once returnResult runs.
        settings.isAutoSyncInWifiEnable().put(true);
        onIcon.setVisibility(View.VISIBLE);
        offIcon.setVisibility(View.GONE);

        returnResult();

    }

    @Click
    public void disableSync() {
        settings.isAutoSyncInWifiEnable().put(false);
        onIcon.setVisibility(View.GONE);
        offIcon.setVisibility(View.VISIBLE);

        returnResult();
    }

    @Background
    void returnResult() {
        // 返回修改了的设置结果
        Intent intent = new Intent();
        // The extra carries the label text of the option now shown, not a boolean; the caller gets
        // whatever onText or offText displays.
        if (onIcon.getVisibility() == View.VISIBLE) {
            intent.putExtra("synchro", onText.getText().toString());
        } else {
            intent.putExtra("synchro", offText.getText().toString());
        }
        // Finishing right after setResult closes the screen as soon as a choice is made.
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Keeps the soft keyboard hidden when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        super.onCreate(savedInstanceState);
        // settings is set after the base onCreate; the generated subclass sets the content view
        // only after this returns, so updateToggleState finds settings filled.
        settings = MBApplication.getInstance().prefs;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        // Removing managed dialog 1 here means it is built anew rather than reused the next time
        // it is shown.
        removeDialog(1);
        super.onStop();
    }

}
