/*
 * Fluent builder for an Intent that opens EditPropertyDistrictUI_, carrying the district ids and
 * name as string extras under the keys districtIds and districtName.
 */
package com.cyratra.miju.ui.profile;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class EditPropertyDistrictIntentBuilder
{

    private Context context;
    private final Intent intent;

    public EditPropertyDistrictIntentBuilder(Context context1)
    {
        context = context1;
        intent = new Intent(context1, EditPropertyDistrictUI_.class);
    }

    public EditPropertyDistrictIntentBuilder putDistrictIds(String s)
    {
        intent.putExtra("districtIds", s);
        return this;
    }

    public EditPropertyDistrictIntentBuilder putDistrictName(String s)
    {
        intent.putExtra("districtName", s);
        return this;
    }

    /**
     * The int is used only when the context is an Activity, as the startActivityForResult request
     * code; any other context starts the screen plainly, so no result comes back.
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
