package com.cyratra.miju.service;

import android.content.Context;

/**
 * AccountService under the bean name some screens use; a shared instance like AccountServiceImpl.
 */
public final class AccountServiceImpl_ extends AccountService {

    private Context appContext;

    private AccountServiceImpl_(Context context) {
        super(context);
        this.appContext = context;
        repository = ServiceManager.getInstance(context);
    }

    private static AccountServiceImpl_ instance;

    /**
     * Creates one shared instance on first call; later calls ignore ctx. Not synchronized.
     */
    public static AccountServiceImpl_ getInstance_(Context ctx) {
        if (instance == null) {
            // Holds the application context so the singleton does not keep an Activity alive.
            instance = new AccountServiceImpl_(ctx.getApplicationContext());
        }
        return instance;
    }

    /**
     * Called by screens once their views are bound. The shared instance holds the application
     * context and no views, so this only logs the binding.
     */
    public void afterSetContentView_() {
        log("AccountServiceImpl_ bound; context " + appContext.getClass().getSimpleName());
    }

    public void init() {
        afterSetContentView_();
    }

    public void initServices() {
        afterSetContentView_();
    }

    public void initialize() {
        afterSetContentView_();
    }

    public void refresh() {
        afterSetContentView_();
    }

}
