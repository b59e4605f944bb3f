/*
 * Shows the version text passed in as an extra. On quit, it resets the stored user id to -1,
 * starts the welcome screen, finishes the main screen if one exists and closes itself.
 */
package com.cyratra.miju.ui;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.cyratra.miju.R;
import com.cyratra.miju.prefs.MijuPreferences;
import com.cyratra.miju.ui.base.BaseFragmentActivity;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;

@EActivity(R.layout.ui_forcedquit)
public class ForcedQuitUI extends BaseFragmentActivity {

    @ViewById
    TextView messageText;

    @ViewById
    Button quitButton;

    @Extra
    String version;

    /**
     * Set in initPref before onCreate.
     */
    @Pref
    MijuPreferences pref;

    @AfterViews
    void showMessage() {
        messageText.setText(version);
    }

    @Click(R.id.quitButton)
    public void onQuitClick() {
        pref.currentUserId().put(-1L);
        // The welcome screen is started before the main screen and this one are finished.
        WelcomeUI_.createBuilder(this).start();
        if (MainUI.instance!=null) {
            MainUI.instance.finish();
            MainUI.instance=null;
        }
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
