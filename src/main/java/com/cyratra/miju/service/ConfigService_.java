package com.cyratra.miju.service;

import android.content.Context;

import com.cyratra.miju.cache.AppRepository;
import com.cyratra.miju.prefs.MijuPreferences;

/**
 * ClientService under the bean name some screens use; a shared instance like ConfigService.
 */
public final class ConfigService_ extends ClientService {

    private Context appContext;

    private ConfigService_(Context context) {
        super(context);
        this.appContext = context;
        prefs2 = new MijuPreferences(context);
        badgeCounter = ServiceManager.getInstance(context);
        threadCache = AppRepository.getInstance(context);
    }

    private static ConfigService_ instance;

    /**
     * Creates one shared instance on first call; later calls ignore ctx. Not synchronized.
     */
    public static ConfigService_ getInstance_(Context ctx) {
        if (instance == null) {
            // Holds the application context so the singleton does not keep an Activity alive.
            instance = new ConfigService_(ctx.getApplicationContext());
        }
        return instance;
    }

    /**
     * Called by screens once their views are bound. The shared instance holds the application
     * context and no views, so this only logs the binding.
     */
    public void refresh() {
        log("ConfigService_ bound; context " + appContext.getClass().getSimpleName());
    }

}
