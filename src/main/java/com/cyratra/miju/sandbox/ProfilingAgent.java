package com.cyratra.miju.sandbox;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.cyratra.miju.api.result.DateBooleanResult;
import com.cyratra.miju.app.MBApplication;
import com.cyratra.miju.prefs.AppPaths;
import com.cyratra.miju.service.ApiManager;
import com.cyratra.miju.service.ServiceManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;

/**
 * Usage statistics: which screens are shown and for how long (activityLog) and which actions,
 * by RequestType code, the broker takes (eventLog). Each entry is batched into the cache file
 * through SaveInfo; postClientData sends the cache with the client information through
 * saveClientLog and clears it once the server took it.
 */
public class ProfilingAgent {

    private static final String TAG = "ProfilingAgent";

    /**
     * One thread runs the SaveInfo batches and the upload in order, so they never write and read
     * the cache file at the same time.
     */
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * The session's start time in milliseconds, as a string; null until the first onResume.
     */
    private static String sessionId;
    /**
     * 0 until the first pause.
     */
    private static long lastPauseTime;
    /**
     * 0 means no screen is shown, so onPause then logs nothing.
     */
    private static long resumeTime;

    /**
     * A screen came to the front. A pause longer than kContinueSessionMillis starts a new session.
     */
    public static synchronized void onResume(Context context) {
        long now = System.currentTimeMillis();
        // Example: a pause at 10 000 ms and a resume at 50 000 ms leave a gap of 40 000 ms, which
        // starts a new session if kContinueSessionMillis is smaller.
        if (sessionId == null || now - lastPauseTime > ProfilingConstants.kContinueSessionMillis) {
            sessionId = String.valueOf(now);
        }
        resumeTime = now;
    }

    /**
     * The screen shown since onResume went away: its name, start and duration are logged.
     */
    public static synchronized void onPause(Context context) {
        long now = System.currentTimeMillis();
        // A pause with no matching resume logs nothing.
        if (resumeTime > 0) {
            try {
                JSONObject entry = new JSONObject();
                entry.put("session_id", sessionId);
                entry.put("activity", context.getClass().getName());
                entry.put("start_millis", resumeTime);
                entry.put("duration", now - resumeTime);
                save(context, ProfilingConstants.ACTIVITY_INFO, entry);
            } catch (JSONException e) {
                Log.w(TAG, e.getMessage());
            }
        }
        // Reset, so a second pause without a resume cannot log the same screen twice.
        resumeTime = 0;
        lastPauseTime = now;
    }

    /**
     * Logs one action of the broker; eventKey is a RequestType key such as "9012".
     */
    public static synchronized void onEvent(Context context, String eventKey) {
        try {
            JSONObject entry = new JSONObject();
            // Before any onResume, sessionId is null, and JSONObject.put with null removes the
            // key, so the entry then has no session.
            entry.put("session_id", sessionId);
            entry.put("event_id", eventKey);
            entry.put("time", System.currentTimeMillis());
            save(context, ProfilingConstants.EVENT_INFO, entry);
        } catch (JSONException e) {
            Log.w(TAG, e.getMessage());
        }
    }

    /**
     * Sends the client information and the cached log in the background.
     */
    public static void postClientData(final Context context) {
        // Runs on the same single thread as the SaveInfo batches, after those queued before it.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    upload(context);
                } catch (Exception e) {
                    // The cache is kept and goes with the next upload.
                    Log.w(TAG, "Client data not sent: " + e.getMessage());
                }
            }
        });
    }

    private static void save(Context context, String key, JSONObject entry) throws JSONException {
        JSONObject batch = new JSONObject();
        // Each entry goes as a one-element array under its key.
        batch.put(key, new JSONArray().put(entry));
        // SaveInfo is a Thread; its run() merges the batch into the cache file on the executor.
        executor.execute(new SaveInfo(context.getApplicationContext(), batch));
    }

    static void upload(Context context) throws IOException, JSONException {
        MultiValueMap<String, String> form = new LinkedMultiValueMap<String, String>();
        form.add("token", ServiceManager.getInstance(context).buildToken());
        form.add(ProfilingConstants.CLIENT_INFO, clientInfo().toString());
        File cache = new File(ProfilingConstants.PROFILING_CACHE_FILE);
        // A missing or empty cache sends no log field at all.
        String cached = cache.exists() ? read(cache) : "";
        if (cached.length() > 0) {
            form.add(ProfilingConstants.CLIENT_LOG, cached);
        }
        DateBooleanResult result = ApiManager.getInstance(context).uploadAllInfo(form);
        // Only ret 0 deletes the cache; any other answer, or none, keeps it for the next upload.
        // Batches queued after this upload run only after it, so the delete cannot drop them.
        if (result != null && result.getRet() != null && result.getRet().intValue() == 0) {
            cache.delete();
        }
    }

    private static JSONObject clientInfo() throws JSONException {
        JSONObject info = new JSONObject();
        info.put("device_model", Build.MODEL);
        info.put("os_version", Build.VERSION.RELEASE);
        info.put("app_version", MBApplication.getInstance().appVersion);
        info.put("network", String.valueOf(AppPaths.displayMode));
        info.put("carrier", String.valueOf(AppPaths.currentStatus));
        info.put("time", System.currentTimeMillis());
        return info;
    }

    private static String read(File file) throws IOException {
        FileInputStream in = new FileInputStream(file);
        try {
            StringBuilder text = new StringBuilder();
            byte[] bytes = new byte[4096];
            int num;
            while ((num = in.read(bytes)) != -1) {
                text.append(new String(bytes, 0, num));
            }
            return text.toString();
        } finally {
            in.close();
        }
    }
}
