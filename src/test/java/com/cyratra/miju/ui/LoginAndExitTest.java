/*
 * Runs the sign-in and sign-out flows on Robolectric activities against the test server. Each test
 * registers a broker, drives buttons and text fields, and follows each started screen in turn
 * through the open helper. Changes made on the server through the Store, such as a stopped account
 * or expired logins, take effect when the home screen's status panel is clicked. Each way out ends
 * the same way: the stored current user id becomes -1, the open screens finish, and the welcome
 * screen follows.
 */
package com.cyratra.miju.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.cyratra.miju.R;
import com.cyratra.miju.TestSupport;
import com.cyratra.miju.app.MBApplication;
import com.cyratra.miju.service.BaseService;
import com.cyratra.miju.service.ServiceManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * Logging in and being signed out: the login screen's messages, a logged-in user's start, and the
 * ways out (the exit notice for a stopped or expired login, the forced quit, logout in settings).
 */
@RunWith(RobolectricTestRunner.class)
public class LoginAndExitTest {

    /** The services keep the preferences of the first test's application (a JVM runs several tests). */
    @Before
    public void freshStart() {
        // Without this, services would read and write another application's preferences while the
        // assertions read this one's through prefs().
        BaseService.prefs = MBApplication.getInstance().prefs;
        SplashHelper.clear();
    }

    @Test
    public void loginShowsValidationAndServerMessages() {
        String phone = "13200000011";
        long id = TestSupport.registerBroker(phone);
        // Clears the stored user so the login screen opens as it would for someone who is logged
        // out.
        prefs().currentUserId().put(-1L);
        Activity login = Robolectric.buildActivity(LoginUI_.class,
                LoginUI_.createBuilder(MBApplication.getInstance()).withUserName("1320000001").getIntent()).setup().get();
        assertEquals("1320000001", text(login, R.id.user_name));
        type(login, R.id.password_ed, "secret1");
        login.findViewById(R.id.login_btn).performClick();
        assertEquals("手机号码不合法", ShadowToast.getTextOfLatestToast());
        type(login, R.id.user_name, phone);
        // With a valid phone, the 3-character password fails the local password check.
        type(login, R.id.password_ed, "abc");
        login.findViewById(R.id.login_btn).performClick();
        assertEquals("密码不合法", ShadowToast.getTextOfLatestToast());

        // A wrong password passes the local checks and goes to the server; its answer arrives
        // later, hence the waitFor, and the screen stays open.
        type(login, R.id.password_ed, "secret9");
        login.findViewById(R.id.login_btn).performClick();
        TestSupport.waitFor(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());

        // Once the account is stopped, the correct password gets the stopped-account toast, not
        // the stop reason.
        TestSupport.server().store().stopBroker(id, "违规发布虚假房源");
        type(login, R.id.password_ed, "secret1");
        login.findViewById(R.id.login_btn).performClick();
        TestSupport.waitFor(() -> "您的账号已被停用".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
    }

    @Test
    public void loggedInUserStartsOnTheMainScreen() {
        TestSupport.registerBroker("13200000012");
        Activity launcher = Robolectric.buildActivity(LauncherUI_.class).setup().get();
        // The launcher first starts a screen for a result; answering with RESULT_OK sends the
        // logged-in broker to MainUI_ and finishes the launcher.
        Intent splash = shadowOf(launcher).getNextStartedActivityForResult().intent;
        shadowOf(launcher).receiveResult(splash, Activity.RESULT_OK, null);
        assertEquals(MainUI_.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void stoppedAccountIsSignedOutWithTheReason() {
        long id = TestSupport.registerBroker("13200000013");
        // Pulling the broker's data before MainUI_ opens lets the home fragment fill in the
        // account.
        ServiceManager.getInstance(MBApplication.getInstance()).doubleSync();
        MainUI main = Robolectric.buildActivity(MainUI_.class).setup().get();
        // Waiting for the name makes sure the home screen has its account before the stop is made.
        TestSupport.waitFor(() -> HomeFragment.instance != null && MBApplication.getInstance().user != null
                && "经纪人0013".equals(text(HomeFragment.instance.nameText)));
        TestSupport.server().store().stopBroker(id, "违规发布虚假房源");
        // The click makes the app check with the server, and the stopped account leads to an
        // activity started from the application context, which is then opened as ExitUI_.
        HomeFragment.instance.statusPanel.performClick();
        TestSupport.waitFor(() -> shadowOf(MBApplication.getInstance()).peekNextStartedActivity() != null);
        Activity exit = open(MBApplication.getInstance(), ExitUI_.class);
        TestSupport.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("违规发布虚假房源", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // The notice closes by itself: after six seconds of simulated time and a settle, the exit
        // and main screens have finished and the stored user is cleared.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(6));
        TestSupport.settle();
        assertTrue(exit.isFinishing());
        assertTrue(main.isFinishing());
        assertEquals(-1L, prefs().currentUserId().get().longValue());
        Activity launcher = open(MBApplication.getInstance(), LauncherUI_.class);
        assertEquals(WelcomeUI_.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void expiredLoginIsSignedOutAfterTheNotice() {
        long id = TestSupport.registerBroker("13200000015");
        ServiceManager.getInstance(MBApplication.getInstance()).doubleSync();
        MainUI main = Robolectric.buildActivity(MainUI_.class).setup().get();
        TestSupport.waitFor(() -> HomeFragment.instance != null && HomeFragment.instance.account != null);
        TestSupport.server().store().expireLogins(id);
        HomeFragment.instance.statusPanel.performClick();
        TestSupport.waitFor(() -> shadowOf(MBApplication.getInstance()).peekNextStartedActivity() != null);
        // For an expired login the stored id is already -1 before the exit screen opens.
        assertEquals(-1L, prefs().currentUserId().get().longValue());
        Activity exit = open(MBApplication.getInstance(), ExitUI_.class);
        AlertDialog notice = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("您的登录信息已过期 请重新登录", shadowOf(notice).getMessage().toString());
        // Back is ignored while the notice shows; the positive button is what finishes the exit
        // screen.
        exit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        exit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(exit.isFinishing());
        notice.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestSupport.waitFor(exit::isFinishing);
        assertTrue(main.isFinishing());
        Activity launcher = open(MBApplication.getInstance(), LauncherUI_.class);
        assertEquals(WelcomeUI_.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void logoutInSettingsReturnsToTheWelcomeScreen() {
        TestSupport.registerBroker("13200000016");
        ServiceManager.getInstance(MBApplication.getInstance()).doubleSync();
        MainUI main = Robolectric.buildActivity(MainUI_.class).setup().get();
        TestSupport.waitFor(() -> HomeFragment.instance != null && HomeFragment.instance.account != null);
        // Settings opens from the main screen's button, and this unverified broker's auth field
        // shows its hint.
        main.findViewById(R.id.settingBtn).performClick();
        Activity settings = open(main, SettingUI_.class);
        assertEquals("未认证", ((TextView) settings.findViewById(R.id.ivAuth)).getHint().toString());
        // Logout clears the stored id and finishes both the main and settings screens without any
        // waiting.
        settings.findViewById(R.id.btnLogout).performClick();
        assertEquals(-1L, prefs().currentUserId().get().longValue());
        assertTrue(main.isFinishing());
        assertTrue(settings.isFinishing());
        Activity launcher = open(MBApplication.getInstance(), LauncherUI_.class);
        Activity welcome = open(launcher, WelcomeUI_.class);
        // The welcome screen's login button opens LoginUI_ with the logged-out phone number still
        // filled in.
        welcome.findViewById(R.id.login_btn).performClick();
        assertEquals("13200000016", text(open(welcome, LoginUI_.class), R.id.user_name));
    }

    @Test
    public void forcedQuitOpensTheWelcomeScreen() {
        TestSupport.registerBroker("13200000014");
        MainUI main = Robolectric.buildActivity(MainUI_.class).setup().get();
        // The message to show travels in the version extra.
        Activity quit = Robolectric.buildActivity(ForcedQuitUI_.class, new Intent(MBApplication.getInstance(),
                ForcedQuitUI_.class).putExtra("version", "当前版本已停用，请安装新版本")).setup().get();
        assertEquals("当前版本已停用，请安装新版本", text(quit, R.id.messageText));
        // Quitting clears the stored user, finishes the main screen too, and starts WelcomeUI_
        // from the quit screen itself.
        quit.findViewById(R.id.quitButton).performClick();
        assertEquals(-1L, prefs().currentUserId().get().longValue());
        assertTrue(main.isFinishing());
        assertTrue(quit.isFinishing());
        assertEquals(WelcomeUI_.class.getName(), shadowOf(quit).getNextStartedActivity().getComponent().getClassName());
    }

    private static com.cyratra.miju.prefs.MijuPreferences prefs() {
        return MBApplication.getInstance().prefs;
    }

    /**
     * Takes the next started intent from the caller's shadow, asserts its target class and builds
     * that screen; each call uses up one started intent, so calls must follow the order in which
     * screens were started.
     */
    private static <T extends Activity> T open(android.content.Context caller, Class<T> screen) {
        Intent intent = shadowOf((android.content.ContextWrapper) caller).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return text((TextView) activity.findViewById(id));
    }

    /**
     * A missing view reads as null, so waitFor conditions can be checked before the fragment's
     * views exist.
     */
    private static String text(TextView view) {
        return view == null ? null : view.getText().toString();
    }
}
