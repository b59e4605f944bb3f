package com.cyratra.miju;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.cyratra.miju.model.RegisterRequestModel;
import com.cyratra.miju.model.SendCodeRequestModel;
import com.cyratra.miju.server.BrokerServer;
import com.cyratra.miju.service.AccountService;
import com.cyratra.miju.service.AccountServiceImpl;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URI;
import java.util.function.BooleanSupplier;

/**
 * Test support: the stand-in broker server on the port that the build reserved (the app's setting
 * miju.server points at it), a broker registered and logged in through the app's own services,
 * and screenshots of what a screen shows.
 */
public final class TestSupport {

    private static BrokerServer server;

    private TestSupport() {
    }

    public static synchronized BrokerServer server() {
        if (server == null) {
            stopHeartbeat();
            try {
                server = new BrokerServer(URI.create(System.getProperty("miju.server")).getPort());
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return server;
    }

    /**
     * The app's heartbeat thread re-sends the network state every 10 s as an ordered broadcast from
     * its own thread. Robolectric hands an ordered broadcast its receiver's pending result on the
     * sending thread, so one that comes while another is still queued for the same receiver gets
     * finished twice; the tests, which do not look at the heartbeat, stop it.
     */
    private static void stopHeartbeat() {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if ("Reping Thread".equals(thread.getName())) {
                thread.interrupt();
            }
        }
    }

    /** Registers a broker with this phone (two Futian districts) through AccountService, which logs in. */
    public static long registerBroker(String phone) {
        BrokerServer s = server();
        AccountService accounts = AccountServiceImpl.getInstance(RuntimeEnvironment.getApplication());
        SendCodeRequestModel send = new SendCodeRequestModel();
        send.cellphone = phone;
        send.type = 11;
        accounts.getVerifycode(send);
        RegisterRequestModel register = new RegisterRequestModel();
        register.phone = phone;
        register.verifyCode = s.store().verifyCode(phone);
        register.password = "secret1";
        register.repassword = "secret1";
        register.name = "经纪人" + phone.substring(7);
        register.sex = 1;
        register.companyId = 31L;
        register.storeName = "福田店";
        register.districtIds = "211,212";
        return accounts.registerAndLogin(register).getData().userId;
    }

    /** Runs what the main looper has queued, then waits a second for background work and runs its posts. */
    public static void settle() {
        waitFor(() -> false, 1000);
    }

    /** Drags a finger over the view by dy pixels (negative: up) and lets go. */
    public static void pull(View view, int dy) {
        long t = android.os.SystemClock.uptimeMillis();
        float y = dy < 0 ? 350 : 20;
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 100, y, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 10, android.view.MotionEvent.ACTION_MOVE, 100, y + dy * i / 10f, 0));
        }
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 120, android.view.MotionEvent.ACTION_UP, 100, y + dy, 0));
        settle();
    }

    /**
     * Runs the main looper's queue until the condition holds (background work runs on real
     * threads and posts back); fails after ten seconds.
     */
    public static void waitFor(BooleanSupplier condition) {
        if (!waitFor(condition, 10000)) {
            throw new AssertionError("condition not met in 10 s");
        }
    }

    private static boolean waitFor(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        } while (System.currentTimeMillis() < end);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return condition.getAsBoolean();
    }

    /**
     * Saves what the activity shows as NAME.png in the folder the setting miju.screens names, laid
     * out first as the next frame would (the paused main looper runs no frames of its own).
     */
    public static File screenshot(Activity activity, String name) throws IOException {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
        root.layout(0, 0, root.getWidth(), root.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File(System.getProperty("miju.screens", "target/screens"));
        dir.mkdirs();
        File file = new File(dir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
