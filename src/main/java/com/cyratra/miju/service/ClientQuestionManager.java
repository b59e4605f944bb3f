package com.cyratra.miju.service;

import android.content.Context;

/**
 * The shared ClientQuestionService bean (ClientQuestionService_ in bean terms).
 */
public final class ClientQuestionManager extends ClientQuestionService {

    private Context appContext;

    /**
     * The constructor is private, so getInstance is the only way to build this class; the instance
     * holds the application context.
     */
    private ClientQuestionManager(Context context) {
        super(context);
        this.appContext = context;
    }

    private static ClientQuestionManager instance;

    /**
     * Creates one shared instance on first call; later calls ignore ctx. Not synchronized.
     */
    public static ClientQuestionManager getInstance(Context ctx) {
        if (instance == null) {
            // Holds the application context so the singleton does not keep an Activity alive.
            instance = new ClientQuestionManager(ctx.getApplicationContext());
        }
        return instance;
    }

    /**
     * Called by screens once their views are bound. The shared instance holds the application
     * context and no views, so this only logs the binding.
     */
    public void refresh() {
        log("ClientQuestionManager bound; context " + appContext.getClass().getSimpleName());
    }

    /**
     * This only calls refresh, which logs; no state changes.
     */
    public void afterSetContentView() {
        refresh();
    }

}
