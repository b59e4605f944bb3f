/*
 * Launcher for RedBookStatusUI_ that either hands out its Intent or starts the screen for a
 * result.
 */
package com.cyratra.miju.ui.house;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class RedbookStatusSelect {

    private Context context;
    private final Intent intent;

    public RedbookStatusSelect(Context context) {
        this.context = context;
        intent = new Intent(context, RedBookStatusUI_.class);
    }

    /**
     * Returns the builder's own Intent object, so the caller can launch it or add extras to it.
     */
    public Intent build() {
        return intent;
    }

    /**
     * Only an Activity context receives the result; any other context starts the screen without
     * one and ignores requestCode.
     */
    public void startForResult(int requestCode) {
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            context.startActivity(intent);
        }
    }

}
