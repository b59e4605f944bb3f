package com.cyratra.miju.service;

import android.content.Context;

/**
 * BrokerHouseService under its bean name; a shared instance like NotificationService.
 */
public final class BrokerHouseService_ extends BrokerHouseService {

    private Context appContext;

    private BrokerHouseService_(Context context) {
        super(context);
        this.appContext = context;
        houseSync = ServiceManager.getInstance(context);
    }

    private static BrokerHouseService_ instance;

    /**
     * Creates one shared instance on first call; later calls ignore ctx. Not synchronized.
     */
    public static BrokerHouseService_ getInstance_(Context ctx) {
        if (instance == null) {
            // Holds the application context so the singleton does not keep an Activity alive.
            instance = new BrokerHouseService_(ctx.getApplicationContext());
        }
        return instance;
    }

    /**
     * Called by screens once their views are bound. The shared instance holds the application
     * context and no views, so this only logs the binding.
     */
    public void refresh() {
        log("BrokerHouseService_ bound; context " + appContext.getClass().getSimpleName());
    }

}
