package com.cyratra.miju.ui;

import android.os.Bundle;

import com.cyratra.miju.prefs.MijuPreferences;
import com.cyratra.miju.ui.base.BaseActivity;

import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.OnActivityResult;
import org.androidannotations.annotations.sharedpreferences.Pref;

/**
 * The app's entry: shows the splash page unless the "splashed" extra says it was already shown,
 * then opens the main screen for a logged-in user or the welcome screen otherwise, and closes.
 */
@EActivity
public class LauncherUI extends BaseActivity {

    @Extra
    boolean splashed;

    @Pref
    MijuPreferences prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With splashed set, routing happens at once; otherwise SplashHelper gets the runnable to
        // use when the splash page is skipped.
        if (splashed) {
            openNext();
        } else {
            SplashHelper.start(this, new LauncherNextRunnable(this));
        }
    }

    /**
     * The splash page returns RESULT_OK when it ran its time; Back on it leaves the app.
     */
    @OnActivityResult(1)
    void onSplashResult(int resultCode) {
        if (resultCode == RESULT_OK) {
            openNext();
        } else {
            finish();
        }
    }

    /**
     * A stored user id other than -1 means a user is logged in.
     */
    void openNext() {
        // The check runs on every launch, so logging out must write -1 for the welcome screen to
        // show.
        if (prefs.currentUserId().get() != -1L) {
            MainUI_.intentBuilder(this).start();
        } else {
            WelcomeUI_.createBuilder(this).start();
        }
        // finish runs after either start, so the launcher does not stay in the back stack.
        finish();
    }
}
