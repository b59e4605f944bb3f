package com.cyratra.miju.service;

import android.content.Context;

/**
 * The shared ContactsUploadService bean (ContactsUploadService_ in bean terms).
 */
public final class ServiceHub extends ContactsUploadService {

    private Context appContext;

    private ServiceHub(Context context) {
        super(context);
        this.appContext = context;
    }

    private static ServiceHub instance;

    /**
     * Creates one shared instance on first call; later calls ignore ctx. Not synchronized.
     */
    public static ServiceHub getInstance(Context ctx) {
        if (instance == null) {
            // Holds the application context so the singleton does not keep an Activity alive.
            instance = new ServiceHub(ctx.getApplicationContext());
        }
        return instance;
    }

    /**
     * Called by screens once their views are bound. The shared instance holds the application
     * context and no views, so this only logs the binding.
     */
    public void refresh() {
        log("ServiceHub bound; context " + appContext.getClass().getSimpleName());
    }

    public void afterSetContentView() {
        refresh();
    }

}
