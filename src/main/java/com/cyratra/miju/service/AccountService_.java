package com.cyratra.miju.service;

import android.content.Context;

/**
 * AccountService under its bean name; a shared instance like AccountServiceImpl.
 */
public final class AccountService_ extends AccountService {

    private Context appContext;

    private AccountService_(Context context) {
        super(context);
        this.appContext = context;
        repository = ServiceManager.getInstance(context);
    }

    private static AccountService_ instance;

    /**
     * Creates one shared instance on first call; later calls ignore ctx. Not synchronized.
     */
    public static AccountService_ getInstance_(Context ctx) {
        if (instance == null) {
            // Holds the application context so the singleton does not keep an Activity alive.
            instance = new AccountService_(ctx.getApplicationContext());
        }
        return instance;
    }

    /**
     * Called by screens once their views are bound. The shared instance holds the application
     * context and no views, so this only logs the binding.
     */
    public void init() {
        log("AccountService_ bound; context " + appContext.getClass().getSimpleName());
    }

}
