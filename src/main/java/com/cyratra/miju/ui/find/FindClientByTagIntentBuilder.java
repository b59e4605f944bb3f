/*
 * Builds an Intent for FindClientByTagUI_ and starts it from the context given at construction.
 * putType and putTagName store the extras that the activity's loadExtras reads back under the same
 * keys, and each returns this for chaining.
 */
package com.cyratra.miju.ui.find;

import android.content.Context;
import android.content.Intent;

public class FindClientByTagIntentBuilder {

    private Context context;
    private final Intent intent;

    public FindClientByTagIntentBuilder(Context context) {
        this.context = context;
        intent = new Intent(context, FindClientByTagUI_.class);
    }

    public FindClientByTagIntentBuilder putType(int type) {
        intent.putExtra("type", type);
        return this;
    }

    public FindClientByTagIntentBuilder putTagName(String tagName) {
        intent.putExtra("tagName", tagName);
        return this;
    }

    public void start() {
        context.startActivity(intent);
    }
}
