/*
 * One Robolectric test drives the launcher-to-main flow by hand. Robolectric records started
 * activities instead of launching them, so each screen is built from the intent the previous one
 * recorded. TestSupport supplies the server, the waiting and the screenshots. The paused clock is
 * moved forward to get past the splash.
 */
package com.cyratra.miju;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.cyratra.miju.ui.LauncherUI_;
import com.cyratra.miju.ui.LoginUI_;
import com.cyratra.miju.ui.MainUI_;
import com.cyratra.miju.ui.SplashUI_;
import com.cyratra.miju.ui.WelcomeUI_;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

/**
 * The app's start, as a user meets it: the launcher shows the splash page, then the welcome
 * pages; login with a registered broker opens the main screen. Each screen is saved as a
 * screenshot (the README's start command runs this test).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartAppTest {

    @Test
    public void launcherSplashWelcomeLoginMain() throws Exception {
        // The server is started before any screen is built, so the first requests have something
        // to answer them.
        TestSupport.server();
        Activity launcher = Robolectric.buildActivity(LauncherUI_.class).setup().get();
        // The launcher starts the splash for a result. Welcome is only started after receiveResult
        // below hands RESULT_OK back to the launcher.
        Intent splashIntent = shadowOf(launcher).getNextStartedActivityForResult().intent;
        assertEquals(SplashUI_.class.getName(), splashIntent.getComponent().getClassName());
        Activity splash = Robolectric.buildActivity(SplashUI_.class, splashIntent).setup().get();
        TestSupport.settle();
        TestSupport.screenshot(splash, "1-splash");
        // Advancing the paused clock by five seconds makes the splash's delayed posts due. settle
        // then runs them, so the splash can finish.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(5));
        TestSupport.settle();
        assertTrue(splash.isFinishing());
        // The finished splash's result is not passed back to the launcher automatically, so it is
        // delivered here by hand.
        shadowOf(launcher).receiveResult(splashIntent, Activity.RESULT_OK, null);
        Intent welcomeIntent = shadowOf(launcher).getNextStartedActivity();
        assertEquals(WelcomeUI_.class.getName(), welcomeIntent.getComponent().getClassName());
        Activity welcome = Robolectric.buildActivity(WelcomeUI_.class, welcomeIntent).setup().get();
        TestSupport.screenshot(welcome, "2-welcome");

        welcome.findViewById(R.id.login_btn).performClick();
        Intent loginIntent = shadowOf(welcome).getNextStartedActivity();
        Activity login = Robolectric.buildActivity(LoginUI_.class, loginIntent).setup().get();
        // The broker is registered only after the login screen exists, with the same phone and
        // password that the form is then given.
        TestSupport.registerBroker("13900000001");
        ((EditText) login.findViewById(R.id.user_name)).setText("13900000001");
        ((EditText) login.findViewById(R.id.password_ed)).setText("secret1");
        TestSupport.screenshot(login, "3-login");
        login.findViewById(R.id.login_btn).performClick();
        // Login does its work off the main thread. waitFor pumps the main looper until the login
        // screen finishes, and only then is the started main screen read.
        TestSupport.waitFor(login::isFinishing);
        Intent mainIntent = shadowOf(login).getNextStartedActivity();
        assertEquals(MainUI_.class.getName(), mainIntent.getComponent().getClassName());
        Activity main = Robolectric.buildActivity(MainUI_.class, mainIntent).setup().get();
        // settle gives the main screen's first loads a second to post back before the screenshot.
        TestSupport.settle();
        TestSupport.screenshot(main, "4-main");
    }
}
