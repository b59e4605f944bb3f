/*
 * Fluent builder for an Intent that opens EditStoreUI_ with the store name as a string extra under
 * the key storeName.
 */
package com.cyratra.miju.ui.profile;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class EditStoreIntentBuilder
{

    private Context context;
    private final Intent intent;

    public EditStoreIntentBuilder(Context context1)
    {
        context = context1;
        intent = new Intent(context1, EditStoreUI_.class);
    }

    public EditStoreIntentBuilder putStoreName(String s)
    {
        intent.putExtra("storeName", s);
        return this;
    }

    /**
     * Only an Activity context uses the int as a startActivityForResult request code; other
     * contexts start plainly and return no result.
     */
    public void startActivity(int i)
    {
        if(context instanceof Activity)
        {
            ((Activity)context).startActivityForResult(intent, i);
            return;
        } else
        {
            context.startActivity(intent);
            return;
        }
    }
}
