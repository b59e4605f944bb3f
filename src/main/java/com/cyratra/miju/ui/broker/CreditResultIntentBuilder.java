/*
 * Builds an explicit intent for CreditResultUI_, takes an optional isHome extra through a chaining
 * setter, and starts it from the stored context.
 */
package com.cyratra.miju.ui.broker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class CreditResultIntentBuilder
{
    private Context context;
    private final Intent intent;

    public CreditResultIntentBuilder(Context context)
    {
        this.context = context;
        intent = new Intent(context, CreditResultUI_.class);
    }

    public void launch()
    {
        context.startActivity(intent);
    }

    public void launchForResult(int requestCode)
    {
        // Only an Activity can start for a result, so any other context starts normally,
        // requestCode is dropped and no result comes back.
        if (context instanceof Activity)
        {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else
        {
            context.startActivity(intent);
        }
    }

    public CreditResultIntentBuilder withIsHome(int ishome)
    {
        intent.putExtra("isHome", ishome);
        return this;
    }
}
