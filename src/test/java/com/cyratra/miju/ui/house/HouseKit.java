package com.cyratra.miju.ui.house;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyratra.miju.TestSupport;
import com.cyratra.miju.booter.CoreService;
import com.cyratra.miju.model.SyncModel;
import com.cyratra.miju.ui.MainUI_;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * What the house tests share: a broker logged in on a phone on Wi-Fi with the main screen and
 * its core service running, syncs as the app asks for them, and taps on the text a user sees.
 */
final class HouseKit {

    private HouseKit() {
    }

    /** Registers the broker, opens the main screen, starts the core service it asks for and syncs. */
    static MainUI_ login(String phone) {
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        // Set as the active network before the main screen starts, so the app finds Wi-Fi
        // connected from its first check.
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
        shadowOf(cm).setActiveNetworkInfo(wifi);
        TestSupport.registerBroker(phone);
        MainUI_ main = Robolectric.buildActivity(MainUI_.class).setup().get();
        // Robolectric records the service start without running it. The service is built from that
        // intent and started here by hand.
        Intent core = shadowOf(main).getNextStartedService();
        // Starting the core service asks for a sync, so this waits for that sync to end.
        syncAround(() -> Robolectric.buildService(CoreService.class, core).create().startCommand(0, 1));
        return main;
    }

    /** The service approves the broker's real-name certification. */
    static void certify(String phone) {
        TestSupport.server().store().approveBroker(TestSupport.server().store().byPhone(phone).id);
    }

    /**
     * Runs the action, which asks for a sync, and waits until that sync has ended (a sync still
     * running would drop the request, so that one ends first).
     */
    static void syncAround(Runnable action) {
        TestSupport.waitFor(() -> !SyncModel.SYNC_RUNNING);
        Application app = RuntimeEnvironment.getApplication();
        // An array, because the receiver may only capture effectively final locals yet has to
        // count.
        int[] ends = {0};
        BroadcastReceiver end = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                ends[0]++;
            }
        };
        // Registered before the action runs, so an end sent at once is not missed.
        app.registerReceiver(end, new IntentFilter("com.cyratra.miju.action_sync_working_end"), Context.RECEIVER_NOT_EXPORTED);
        action.run();
        TestSupport.waitFor(() -> ends[0] > 0);
        app.unregisterReceiver(end);
    }

    /** A sync as the app asks for one (pulls what the server has). */
    static void sync() {
        syncAround(() -> RuntimeEnvironment.getApplication().sendBroadcast(new Intent("com.cyratra.miju.action_req_sync_working")));
    }

    private static View find(View view, String text) {
        // Only shown TextViews (Buttons included) with exactly this text match. The first match in
        // depth-first child order wins.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()) && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the shown view with this text. */
    static void tap(Activity activity, String text) {
        tap(activity.getWindow().getDecorView(), text);
    }

    /** Taps the button with this text in the dialog shown last. */
    static void tapDialog(String text) {
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
    }

    /** Taps the view with the text, or the row around it that takes the tap. */
    private static void tap(View root, String text) {
        // Runs pending main-thread work first, so a dialog or view posted by the last step is
        // already in the tree.
        shadowOf(Looper.getMainLooper()).idle();
        View view = find(root, text);
        // Climbs to the nearest ancestor with a click listener. It stops at the window root, whose
        // parent is not a View.
        while (view != null && !view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        // performClick is true only when a listener ran, so a view that takes no tap fails here as
        // well.
        assertTrue("no view shows " + text, view != null && view.performClick());
    }

    /**
     * The intent of the activity that the app started next (with or without a request code),
     * checked to be of the class.
     */
    static Intent next(Activity from, Class<?> cls) {
        // Takes the intent off the queue, so each call sees the following start.
        ShadowActivity.IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
        Intent intent = started == null ? null : started.intent;
        // Compares null names instead of dereferencing, so a screen that was never started fails
        // as an assertion.
        assertEquals(cls.getName(), intent == null ? null : intent.getComponent().getClassName());
        return intent;
    }

    /** Hands the child screen's result back to the screen that started it for the request. */
    static void result(Activity from, Intent request, Activity child) {
        // The request intent tells the parent which of its requests this result answers.
        shadowOf(from).receiveResult(request, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }
}
