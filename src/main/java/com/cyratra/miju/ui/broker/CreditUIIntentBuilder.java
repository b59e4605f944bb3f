/*
 * Builds an explicit intent for CreditUI_ with optional realName and isHome extras. The with
 * methods return this, so calls chain before launch or launchForResult, and getIntent exposes the
 * same intent for callers that start it themselves.
 */
package com.cyratra.miju.ui.broker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class CreditUIIntentBuilder
{

    private Context context;
    private final Intent intent;

    public CreditUIIntentBuilder(Context context)
    {
        this.context = context;
        intent = new Intent(context, CreditUI_.class);
    }

    /**
     * Returns the live intent, so later with calls still change it.
     */
    public Intent getIntent()
    {
        return intent;
    }

    public CreditUIIntentBuilder withRealName(String realName)
    {
        intent.putExtra("realName", realName);
        return this;
    }

    public void launch()
    {
        context.startActivity(intent);
    }
    public void launchForResult(int requestCode)
    {
        // A context that is not an Activity cannot start for a result, so requestCode is ignored
        // there.
        if (context instanceof Activity)
        {
            ((Activity)context).startActivityForResult(intent, requestCode);
        } else
        {
            context.startActivity(intent);
        }
    }

    public CreditUIIntentBuilder withIsHome(int ishome)
    {
        intent.putExtra("isHome", ishome);
        return this;
    }
}
