/*
 * Builds an Intent aimed at BrokerResponseCallUI_: the constructor fixes the target, withModel
 * adds the call request, and start launches it from the stored context.
 */
package com.cyratra.miju.plugin.call.ui;

import android.content.Context;
import android.content.Intent;

import com.cyratra.miju.plugin.call.model.CallRequestModel;

public class BrokerResponseCallIntentBuilder {

    private Context context;
    private final Intent intent;

    public BrokerResponseCallIntentBuilder(Context context) {
        this.context = context;
        intent = new Intent(context, BrokerResponseCallUI_.class);
    }

    public BrokerResponseCallIntentBuilder withModel(CallRequestModel model) {
        // Stored under the extra key "model"; calling withModel again replaces the earlier value
        // under that key.
        intent.putExtra("model", model)
        ;
        return this;
    }

    public void start() {
        context.startActivity(intent);
    }
}
