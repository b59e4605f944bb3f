package com.cyratra.miju.service;

import android.content.Context;

/**
 * The shared ClientCallService bean (ClientCallService_ in bean terms).
 */
public final class ClientCallManager extends ClientCallService {

    private Context appContext;

    /**
     * The constructor is private, so getInstance is the only way to build this class.
     */
    private ClientCallManager(Context context) {
        super(context);
        this.appContext = context;
    }

    private static ClientCallManager instance;

    /**
     * Creates one shared instance on first call; later calls ignore ctx. Not synchronized.
     */
    public static ClientCallManager getInstance(Context ctx) {
        if (instance == null) {
            // Holds the application context so the singleton does not keep an Activity alive.
            instance = new ClientCallManager(ctx.getApplicationContext());
        }
        return instance;
    }

    /**
     * Called by screens once their views are bound. The shared instance holds the application
     * context and no views, so this only logs the binding.
     */
    public void refresh() {
        // There are no views to update, so binding changes no state.
        log("ClientCallManager bound; context " + appContext.getClass().getSimpleName());
    }

}
