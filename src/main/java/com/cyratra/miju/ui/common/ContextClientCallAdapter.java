/*
 * Extends ClientCallAdapter so that instances come from the static create factory, which keeps the
 * given context in rootContext; binding behaviour is inherited unchanged.
 */
package com.cyratra.miju.ui.common;

import android.app.Activity;
import android.content.Context;

public final class ContextClientCallAdapter
    extends ClientCallAdapter
{

    private Context rootContext;

    /**
     * Private, so create is the only way in; the superclass is set up with the same context first.
     */
    private ContextClientCallAdapter(Context context)
    {
        super(context);
        rootContext = context;
        verifyActivityContext();
    }

    public static ContextClientCallAdapter create(Context context)
    {
        return new ContextClientCallAdapter(context);
    }

    private void verifyActivityContext()
    {
        if(rootContext instanceof Activity)
        {
            Activity activity = (Activity)rootContext;
        }
    }

    public void checkContext()
    {
        if(!(rootContext instanceof Activity))
        {
        }
    }
}
