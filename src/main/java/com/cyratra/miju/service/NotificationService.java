package com.cyratra.miju.service;

import android.content.Context;

/**
 * The shared BrokerHouseService bean, with its sync manager.
 */
public final class NotificationService extends BrokerHouseService {

    private Context appContext;

    private NotificationService(Context context) {
        super(context);
        this.appContext = context;
        // Set here because getInstance builds this with new. houseSync is the shared
        // ServiceManager for the application context.
        houseSync = ServiceManager.getInstance(context);
    }

    private static NotificationService instance;

    /**
     * Creates one shared instance on first call; later calls ignore ctx. Not synchronized.
     */
    public static NotificationService getInstance(Context ctx) {
        if (instance == null) {
            // Holds the application context so the singleton does not keep an Activity alive.
            instance = new NotificationService(ctx.getApplicationContext());
        }
        return instance;
    }

    /**
     * Called by screens once their views are bound. The shared instance holds the application
     * context and no views, so this only logs the binding.
     */
    public void refresh() {
        log("NotificationService bound; context " + appContext.getClass().getSimpleName());
    }

    /**
     * Same as refresh, under the hook name some screens call.
     */
    public void bindViews() {
        refresh();
    }

}
