package com.cyratra.miju.ui;

import android.os.Handler;
import android.widget.TextView;

import com.cyratra.miju.R;
import com.cyratra.miju.app.MBApplication;
import com.cyratra.miju.enums.RequestType;
import com.cyratra.miju.sandbox.ProfilingAgent;
import com.cyratra.miju.ui.base.BaseActivity;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.api.BackgroundExecutor;

/**
 * Splash page started by SplashHelper for request code 1. It stays at least DISPLAY_DURATION ms
 * and then leaves as soon as the start-up checks are done, and it leaves after
 * DISPLAY_DURATION_MAX ms whatever their state. Leaving returns RESULT_OK; Back returns
 * RESULT_CANCELED.
 */
@EActivity(R.layout.ui_splash)
public class SplashUI extends BaseActivity {

    /**
     * Minimum time on screen, 2 s; the cap below is 5 s.
     */
    static final long DISPLAY_DURATION = 2000;
    static final long DISPLAY_DURATION_MAX = 5000;

    @ViewById
    TextView versionText;

    Handler handler = new Handler();

    /**
     * Set by markReady once checkAppVersion and initProfiling are done.
     */
    volatile boolean ready = false;

    /**
     * Set by checkCanProceed when the minimum display time is over.
     */
    volatile boolean shownLongEnough = false;

    String versionName;

    /**
     * Runs the checks off the UI thread and starts the two timers.
     */
    @AfterViews
    void afterViews() {
        // Set at the start, so every exit except Back reports RESULT_OK.
        setResult(RESULT_OK);
        BackgroundExecutor.execute(new SplashInitRunnable(this, this));
        // Both timers count from the same moment. The page leaves between 2000 and 5000 ms unless
        // Back is pressed.
        handler.postDelayed(new SplashFinishRunnable(this, this), DISPLAY_DURATION);
        handler.postDelayed(new SplashMaxDurationRunnable(this, this), DISPLAY_DURATION_MAX);
    }

    /**
     * Reads the installed version, which showVersion puts on the page.
     */
    void checkAppVersion() {
        versionName = MBApplication.getInstance().appVersion;
        showVersion();
    }

    @UiThread
    void showVersion() {
        // versionName is written on the background thread and read here on the UI thread.
        versionText.setText("V" + versionName);
    }

    void initProfiling() {
        ProfilingAgent.onEvent(this, RequestType.WELCOME.key);
    }

    /**
     * Called off the UI thread when the checks are done; once the minimum time is over the page
     * leaves at once.
     */
    static void markReady(SplashUI ui) {
        // ready is written before shownLongEnough is read, and checkCanProceed does the opposite.
        // Because both fields are volatile, at least one side sees the other's flag, so the page
        // never waits for the cap once both are done.
        ui.ready = true;
        if (ui.shownLongEnough) {
            // Posted to the main thread, because markReady runs off it.
            ui.handler.post(new SplashMaxDurationRunnable(ui, ui));
        }
    }

    /**
     * Called when the minimum time is over; true when the checks are already done.
     */
    static boolean checkCanProceed(SplashUI ui) {
        ui.shownLongEnough = true;
        return ui.ready;
    }

    @Override
    public void onBackPressed() {
        // Set before super so the result is in place when Back finishes the activity.
        setResult(RESULT_CANCELED);
        super.onBackPressed();
    }
}
