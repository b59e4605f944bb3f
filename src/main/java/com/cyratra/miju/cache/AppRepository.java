/*
 * Keeps one lazily created ChatRepository subclass instance for the process, built on the
 * application context.
 */
package com.cyratra.miju.cache;

import android.app.Activity;
import android.content.Context;

public final class AppRepository extends ChatRepository {
    private static AppRepository instance;
    private Context appContext;

    private AppRepository(Context context) {
        super(context);
        this.appContext = context;
        checkContext();
    }

    /**
     * Only the first call's context is used; later calls return the existing instance whatever
     * context they pass.
     */
    public static AppRepository getInstance(Context context) {
        if (instance == null) {
            // The application context is stored so that the long-lived singleton does not hold an
            // Activity.
            instance = new AppRepository(context.getApplicationContext());
        }
        return instance;
    }

    private void checkContext() {
        if (appContext instanceof Activity) {
            Activity activity = (Activity) appContext;
        }
    }

    public void verifyNotActivity() {
        if (!(appContext instanceof Activity)) {
        }
    }
}
