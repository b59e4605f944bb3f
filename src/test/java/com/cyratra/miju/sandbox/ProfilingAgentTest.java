/*
 * Checks the usage-statistics path from recording to upload. Events and a resume/pause pair are
 * recorded on the device, postClientData posts them to saveClientLog, and the test reads the
 * posted form back from the server's store. The form must carry the current token, client info
 * holding the app version, and a client log with the events in call order plus one screen record.
 * Once the post is done, the cache file must be gone.
 */
package com.cyratra.miju.sandbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Environment;

import com.cyratra.miju.TestSupport;
import com.cyratra.miju.app.MBApplication;
import com.cyratra.miju.enums.RequestType;
import com.cyratra.miju.server.Store;
import com.cyratra.miju.service.ServiceManager;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.util.List;

/**
 * The usage statistics: screens and events are batched into the cache file, and postClientData
 * sends them with the client information through saveClientLog, then clears the cache.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfilingAgentTest {

    @Test
    public void eventsAreBatchedAndSentWithSaveClientLog() {
        Application app = RuntimeEnvironment.getApplication();
        // A device with its storage mounted and writable by the app.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The agent batches into a cache file, so mounted, writable storage is set up before
        // anything is recorded.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        TestSupport.registerBroker("13000000031");

        // This event comes before onResume and is still counted: the log holds three events, and
        // the single screen record comes from the resume/pause pair.
        ProfilingAgent.onEvent(app, RequestType.WELCOME.key);
        ProfilingAgent.onResume(app);
        ProfilingAgent.onEvent(app, RequestType.LOGIN.key);
        ProfilingAgent.onEvent(app, RequestType.CHECK_UPDATE.key);
        ProfilingAgent.onPause(app);
        ProfilingAgent.postClientData(app);

        String path = "/rest/comm/system/saveClientLog";
        Store store = TestSupport.server().store();
        // The post may land after postClientData returns, so the store is polled until the
        // saveClientLog path has a log.
        TestSupport.waitFor(() -> !store.logs(path).isEmpty());
        List<JsonObject> sent = store.logs(path);
        assertEquals(1, sent.size());
        JsonObject form = sent.get(0);
        assertEquals(ServiceManager.getInstance(app).buildToken(), form.get("token").getAsString());
        // CLIENT_INFO is itself a JSON string inside the form field, so it is parsed a second time
        // to read app_version.
        assertEquals(MBApplication.getInstance().appVersion, new JsonParser().parse(form.get(ProfilingConstants.CLIENT_INFO).getAsString())
                .getAsJsonObject().get("app_version").getAsString());
        JsonObject log = new JsonParser().parse(form.get(ProfilingConstants.CLIENT_LOG).getAsString()).getAsJsonObject();
        assertEquals(3, log.getAsJsonArray(ProfilingConstants.EVENT_INFO).size());
        // Index 2 is the third onEvent call, CHECK_UPDATE, so this also checks that events keep
        // the order they were recorded in.
        assertEquals("9106", log.getAsJsonArray(ProfilingConstants.EVENT_INFO).get(2).getAsJsonObject().get("event_id").getAsString());
        assertEquals(1, log.getAsJsonArray(ProfilingConstants.ACTIVITY_INFO).size());
        // Clearing the cache file may also finish after the post, hence a second wait.
        TestSupport.waitFor(() -> !new File(ProfilingConstants.PROFILING_CACHE_FILE).exists());
        assertFalse(new File(ProfilingConstants.PROFILING_CACHE_FILE).exists());
    }
}
