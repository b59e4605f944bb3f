package com.cyratra.miju.service;

import android.content.Context;

/**
 * The shared AccountService bean, with the hooks the screens call
 * after binding.
 */
public final class AccountServiceImpl extends AccountService {

    private Context appContext;

    private AccountServiceImpl(Context context) {
        super(context);
        this.appContext = context;
        // repository is not injected here, so it is set to the shared ServiceManager instance.
        repository = ServiceManager.getInstance(context);
    }

    private static AccountServiceImpl instance;

    /**
     * Creates one shared instance on first call; later calls ignore ctx. Not synchronized.
     */
    public static AccountServiceImpl getInstance(Context ctx) {
        if (instance == null) {
            // Holds the application context so the singleton does not keep an Activity alive.
            instance = new AccountServiceImpl(ctx.getApplicationContext());
        }
        return instance;
    }

    /**
     * create and getInstance_ are aliases of getInstance and return the same shared instance.
     */
    public static AccountServiceImpl create(Context ctx) {
        return getInstance(ctx);
    }

    public static AccountServiceImpl getInstance_(Context ctx) {
        return getInstance(ctx);
    }

    /**
     * Called by screens once their views are bound. The shared instance holds the application
     * context and no views, so this only logs the binding.
     */
    public void refresh() {
        log("AccountServiceImpl bound; context " + appContext.getClass().getSimpleName());
    }

    /**
     * Each of these hooks only calls refresh and changes no state.
     */
    public void afterSetContentView() {
        refresh();
    }

    public void afterSetContentView_() {
        refresh();
    }

    public void afterViewsBound() {
        refresh();
    }

    public void init() {
        refresh();
    }

    public void initServices() {
        refresh();
    }

    public void onViewsBound() {
        refresh();
    }

    public void onViewsInjected() {
        refresh();
    }

    public void onViewsReady() {
        refresh();
    }

}
