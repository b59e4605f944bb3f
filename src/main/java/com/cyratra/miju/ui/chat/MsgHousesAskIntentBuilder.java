/*
 * Builds an Intent aimed at MsgHousesAskUI_, optionally carrying a Thread under the "thread"
 * extra, and launches it from the context given at construction.
 */
package com.cyratra.miju.ui.chat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.cyratra.miju.domain.Thread;

public class MsgHousesAskIntentBuilder {
    private Context context;
    private final Intent intent;

    public MsgHousesAskIntentBuilder(Context context) {
        this.context = context;
        intent = new Intent(context, MsgHousesAskUI_.class);
    }

    public MsgHousesAskIntentBuilder setThread(Thread thread) {
        intent.putExtra("thread", thread);
        return this;
    }

    /**
     * Only an Activity can receive a result, so any other context starts the screen plainly and
     * requestCode has no effect.
     */
    public void start(int requestCode) {
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            context.startActivity(intent);
        }
    }
}
