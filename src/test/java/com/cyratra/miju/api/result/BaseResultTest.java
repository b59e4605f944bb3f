/*
 * One Robolectric test walks the error codes in order against the shared test server, using its
 * Store to force each server-side state. The current user id in MijuPreferences shows whether a
 * code logged the broker out (-1) or not. The application's next started activity shows which
 * screen the code opened. The later cases register a fresh broker because the one before was
 * logged out.
 */
package com.cyratra.miju.api.result;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;

import com.cyratra.miju.TestSupport;
import com.cyratra.miju.exception.NoNetworkException;
import com.cyratra.miju.model.LoginRequestModel;
import com.cyratra.miju.prefs.MijuPreferences;
import com.cyratra.miju.server.Store;
import com.cyratra.miju.service.AccountServiceImpl;
import com.cyratra.miju.service.ServiceManager;
import com.cyratra.miju.service.SyncManager;
import com.cyratra.miju.ui.ExitUI_;
import com.cyratra.miju.ui.LauncherUI_;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * BaseResult.validateOrThrow on the error codes the server answers: 202 (login expired) and 207
 * (a message from the service) log out and show the message on the exit screen, 204 (account
 * stopped) shows the stop reason, and each of them, like any other error, makes the call throw
 * with the server's message.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseResultTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private long currentUserId() {
        // The id of the logged-in broker. The tests expect -1 once a code has logged the broker
        // out.
        return new MijuPreferences(app).currentUserId().get();
    }

    /** The exit screen the app opened, with its message. */
    private Intent exitScreen(String message) {
        // Takes the next started activity off the application's queue, so each call checks a
        // separate opening and must come right after the call that caused it.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(ExitUI_.class.getName(), intent.getComponent().getClassName());
        assertEquals(message, intent.getStringExtra("msg"));
        return intent;
    }

    @Test
    public void serverErrorCodes() {
        Store store = TestSupport.server().store();
        SyncManager sync = ServiceManager.getInstance(app);

        long broker = TestSupport.registerBroker("13000000011");
        try {
            // An unknown house id gives an ordinary error: the call throws with the server's text,
            // but the broker stays logged in.
            sync.deleteHouse(424242);
            fail();
        } catch (NoNetworkException e) {
            assertEquals("房源不存在", e.getMessage());
        }
        assertEquals(broker, currentUserId());

        // Ends the broker's sessions with a message. The next server call must throw, clear the
        // current user and open the exit screen with that same text.
        store.endSessions(broker, "您的账号已在其他设备登录");
        assertThrows(NoNetworkException.class, sync::getMaxUsn);
        assertEquals(-1, currentUserId());
        exitScreen("您的账号已在其他设备登录");

        // Registering logs a new broker in, and that broker's logins are then expired. This time
        // the exit screen shows the expiry text instead.
        store.expireLogins(TestSupport.registerBroker("13000000012"));
        assertThrows(NoNetworkException.class, sync::getMaxUsn);
        assertEquals(-1, currentUserId());
        exitScreen("您的登录信息已过期 请重新登录");

        // A stopped broker stays logged in until the exit screen, which shows the stop reason.
        long stopped = TestSupport.registerBroker("13000000013");
        sync.doubleSync();
        store.stopBroker(stopped, "多次发布虚假房源");
        assertThrows(NoNetworkException.class, sync::getMaxUsn);
        assertEquals(stopped, currentUserId());
        // For a stopped account the exit screen's msg extra is the code 204 itself. The stop
        // reason appears only in the dialog that screen shows, so the test waits for that dialog.
        ExitUI_ exit = Robolectric.buildActivity(ExitUI_.class, exitScreen("204")).setup().get();
        TestSupport.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("多次发布虚假房源", shadowOf(dialog).getMessage().toString());
        // Confirming the dialog is what logs the broker out and reopens the launcher. Until then
        // the user id stayed set.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.waitFor(exit::isFinishing);
        assertEquals(-1, currentUserId());
        assertEquals(LauncherUI_.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        LoginRequestModel login = new LoginRequestModel();
        login.cellphone = "13000000013";
        login.password = "secret1";
        try {
            // The stopped account cannot log in again: login throws with the server's text about
            // the stop.
            AccountServiceImpl.getInstance(app).login(login);
            fail();
        } catch (NoNetworkException e) {
            assertEquals("您的账号已被停用", e.getMessage());
        }
    }
}
