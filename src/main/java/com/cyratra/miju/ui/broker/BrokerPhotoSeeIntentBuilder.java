/*
 * Fluent builder for an explicit intent that opens BrokerPhotoSeeUI_ with index, photoTextGroupId
 * and showType extras, then starts it through launch.
 */
package com.cyratra.miju.ui.broker;

import android.content.Context;
import android.content.Intent;

public class BrokerPhotoSeeIntentBuilder {

    private Context context;
    private final Intent intent;

    public BrokerPhotoSeeIntentBuilder(Context context) {
        this.context = context;
        intent = new Intent(context, BrokerPhotoSeeUI_.class);
    }

    public BrokerPhotoSeeIntentBuilder withIndex(int value) {
        intent.putExtra("index", value);
        return this;
    }

    public BrokerPhotoSeeIntentBuilder withPhotoTextGroupId(long value) {
        intent.putExtra("photoTextGroupId", value);
        return this;
    }

    public BrokerPhotoSeeIntentBuilder withShowType(PhotoType value) {
        // PhotoType is an enum and so Serializable, so the receiver must read it back as a
        // serializable extra and cast it.
        intent.putExtra("showType", value);
        return this;
    }

    public void launch() {
        context.startActivity(intent);
    }
}
