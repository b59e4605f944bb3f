/*
 * Launcher for SOLOSelectUI_ that either returns its Intent or starts the screen, asking for a
 * result when the context allows it.
 */
package com.cyratra.miju.ui.house;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class SoloSelect {

    private Context context;
    private final Intent intent;

    public SoloSelect(Context context) {
        this.context = context;
        intent = new Intent(context, SOLOSelectUI_.class);
    }

    /**
     * Returns the builder's own Intent, not a new one, so changes made to it apply to this
     * builder.
     */
    public Intent build() {
        return intent;
    }

    /**
     * An Activity context gets a result; any other context uses a plain start, so requestCode has
     * no effect.
     */
    public void startForResult(int requestCode) {
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            context.startActivity(intent);
        }
    }

}
