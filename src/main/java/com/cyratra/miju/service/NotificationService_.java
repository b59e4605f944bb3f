package com.cyratra.miju.service;

import android.content.Context;

/**
 * BrokerHouseService under the bean name some screens use; a shared instance like
 * NotificationService.
 */
public final class NotificationService_ extends BrokerHouseService {

    private Context appContext;

    private NotificationService_(Context context) {
        super(context);
        this.appContext = context;
        houseSync = ServiceManager.getInstance(context);
    }

    private static NotificationService_ instance;

    /**
     * Creates one shared instance on first call; later calls ignore ctx. Not synchronized.
     */
    public static NotificationService_ getInstance_(Context ctx) {
        if (instance == null) {
            // Holds the application context so the singleton does not keep an Activity alive.
            instance = new NotificationService_(ctx.getApplicationContext());
        }
        return instance;
    }

    /**
     * Called by screens once their views are bound. The shared instance holds the application
     * context and no views, so this only logs the binding.
     */
    public void refresh() {
        log("NotificationService_ bound; context " + appContext.getClass().getSimpleName());
    }

}
