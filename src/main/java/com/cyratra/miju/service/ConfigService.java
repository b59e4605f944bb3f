package com.cyratra.miju.service;

import android.content.Context;

import com.cyratra.miju.cache.AppRepository;
import com.cyratra.miju.prefs.MijuPreferences;

/**
 * The shared ClientService bean (ClientService_ in bean terms), with its preferences, sync manager
 * and chat repository.
 */
public final class ConfigService extends ClientService {

    private Context appContext;

    private ConfigService(Context context) {
        super(context);
        this.appContext = context;
        // The inherited collaborators are set here because getInstance builds this with new. Each
        // comes from its own shared getInstance with the application context.
        prefs2 = new MijuPreferences(context);
        badgeCounter = ServiceManager.getInstance(context);
        threadCache = AppRepository.getInstance(context);
    }

    private static ConfigService instance;

    /**
     * Creates one shared instance on first call; later calls ignore ctx. Not synchronized.
     */
    public static ConfigService getInstance(Context ctx) {
        if (instance == null) {
            // Holds the application context so the singleton does not keep an Activity alive.
            instance = new ConfigService(ctx.getApplicationContext());
        }
        return instance;
    }

    /**
     * Called by screens once their views are bound. The shared instance holds the application
     * context and no views, so this only logs the binding.
     */
    public void refresh() {
        log("ConfigService bound; context " + appContext.getClass().getSimpleName());
    }

    /**
     * Same as refresh, under the hook name some screens call.
     */
    public void afterSetContentView() {
        refresh();
    }

}
