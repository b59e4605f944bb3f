package com.cyratra.miju.service;

import android.content.Context;

import com.cyratra.miju.cache.AppRepository;
import com.cyratra.miju.domain.MessageDao_;

/**
 * The shared ThreadService bean (ThreadService_ in bean terms).
 */
public final class MessageSyncService extends ThreadService {

    private Context appContext;

    private MessageSyncService(Context context) {
        super(context);
        this.appContext = context;
        // Set here because create builds this with new. The repository and DAO come from their own
        // shared instances with the application context.
        threadCache = AppRepository.getInstance(context);
        messageDao = MessageDao_.getInstance_(context);
    }

    private static MessageSyncService instance;

    /**
     * Creates one shared instance on first call; later calls ignore ctx. Not synchronized.
     */
    public static MessageSyncService create(Context ctx) {
        if (instance == null) {
            // Holds the application context so the singleton does not keep an Activity alive.
            instance = new MessageSyncService(ctx.getApplicationContext());
        }
        return instance;
    }

    /**
     * Called by screens once their views are bound. The shared instance holds the application
     * context and no views, so this only logs the binding.
     */
    public void refresh() {
        log("MessageSyncService bound; context " + appContext.getClass().getSimpleName());
    }

    /**
     * Same as refresh, under the hook name some screens call.
     */
    public void afterSetContentView() {
        refresh();
    }

}
