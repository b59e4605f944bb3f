package com.cyratra.miju.ui.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;

import com.cyratra.miju.R;
import com.cyratra.miju.TestSupport;
import com.cyratra.miju.ui.MainUI_;
import com.cyratra.miju.ui.SettingUI_;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Location sharing: the main screen starts the location client, and the device's fix (from
 * Robolectric's location manager) reaches the server as the broker's shared location. The client
 * that the closing main screen released starts again with the next login.
 */
@RunWith(RobolectricTestRunner.class)
public class LocationSharingTest {

    private static ActivityController<MainUI_> startMain() {
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<MainUI_> main = Robolectric.buildActivity(MainUI_.class, new Intent(app, MainUI_.class)).setup();
        TestSupport.settle();
        return main;
    }

    @Test
    public void fixAfterLogoutAndLoginIsShared() {
        Application app = RuntimeEnvironment.getApplication();
        long first = TestSupport.registerBroker("13100000011");
        ActivityController<MainUI_> main = startMain();
        // No fix yet: nothing is shared.
        assertNull(TestSupport.server().store().sharedLocation(first));

        // Log out from the settings screen; the main screen closes.
        main.get().findViewById(R.id.settingBtn).performClick();
        Intent settings = shadowOf(main.get()).getNextStartedActivity();
        Activity setting = Robolectric.buildActivity(SettingUI_.class, settings).setup().get();
        setting.findViewById(R.id.btnLogout).performClick();
        // Destroying the main screen releases the location client. The next login has to start it
        // again.
        main.pause().stop().destroy();

        Location fix = new Location(android.location.LocationManager.GPS_PROVIDER);
        fix.setLatitude(22.541);
        fix.setLongitude(114.055);
        fix.setTime(System.currentTimeMillis());
        // Planted only after logout, so only the client started by the second login can read it.
        shadowOf((android.location.LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(android.location.LocationManager.GPS_PROVIDER, fix);

        // A second broker, so any shared location can only come from the restarted client.
        long second = TestSupport.registerBroker("13100000012");
        startMain();
        // The location reaches the server asynchronously.
        TestSupport.waitFor(() -> TestSupport.server().store().sharedLocation(second) != null);
        JsonObject shared = TestSupport.server().store().sharedLocation(second);
        // The server keeps latitude as locationY and longitude as locationX: 22.541 is the Y.
        assertEquals(22.541, shared.get("locationY").getAsDouble(), 1e-9);
        assertEquals(114.055, shared.get("locationX").getAsDouble(), 1e-9);
        assertEquals(true, shared.get("isShared").getAsBoolean());
    }
}
