package com.cyratra.miju.service;

import android.content.Context;

/**
 * The shared PropertyService bean (PropertyService_ in bean terms).
 */
public final class PropertyManager extends PropertyService {

    private Context appContext;

    private PropertyManager(Context context) {
        super(context);
        this.appContext = context;
    }

    private static PropertyManager instance;

    /**
     * Creates one shared instance on first call; later calls ignore ctx. Not synchronized.
     */
    public static PropertyManager getInstance(Context ctx) {
        if (instance == null) {
            // Holds the application context so the singleton does not keep an Activity alive.
            instance = new PropertyManager(ctx.getApplicationContext());
        }
        return instance;
    }

    /**
     * Returns the same instance as getInstance, under the bean-style name callers use.
     */
    public static PropertyManager getInstance_(Context ctx) {
        return getInstance(ctx);
    }

    /**
     * Called by screens once their views are bound. The shared instance holds the application
     * context and no views, so this only logs the binding.
     */
    public void buildPropertyQuery() {
        log("PropertyManager bound; context " + appContext.getClass().getSimpleName());
    }

    /**
     * afterViewsBound and bindViews both just log the binding through buildPropertyQuery.
     */
    public void afterViewsBound() {
        buildPropertyQuery();
    }

    public void bindViews() {
        buildPropertyQuery();
    }

}
