/*
 * Fluent builder for an Intent that opens EditOpenTimeUI_. The Intent carries a BrokerHouse under
 * "brokerHouse" and a times string under "times", and the screen is only launched through
 * startForResult.
 */
package com.cyratra.miju.plugin.openhouse.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.cyratra.miju.domain.BrokerHouse;

public class EditOpenTimeBuilder {

    private Context context;
    private final Intent intent;

    public EditOpenTimeBuilder(Context context) {
        this.context = context;
        intent = new Intent(context, EditOpenTimeUI_.class);
    }

    public EditOpenTimeBuilder brokerHouse(BrokerHouse brokerHouse) {
        intent.putExtra("brokerHouse", brokerHouse);
        return this;
    }

    public EditOpenTimeBuilder times(String times) {
        intent.putExtra("times", times);
        return this;
    }

    public void startForResult(int requestCode) {
        // Only an Activity can receive a result. Any other Context starts the screen without one,
        // so the requestCode is then unused.
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            context.startActivity(intent);
        }
    }

}
