/*
 * Fluent builder for an Intent that opens OpenHouseUI_. brokerHouse, saleRentType and
 * openHouseType each add one extra, and start or startForResult then launches the Intent from the
 * stored context.
 */
package com.cyratra.miju.plugin.openhouse.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.cyratra.miju.domain.BrokerHouse;
import com.cyratra.miju.enums.TradeType;

public class OpenHouseIntentBuilder {

    private Context context;
    private final Intent intent;

    public OpenHouseIntentBuilder(Context context) {
        this.context = context;
        intent = new Intent(context, OpenHouseUI_.class);
    }

    public OpenHouseIntentBuilder brokerHouse(BrokerHouse brokerHouse) {
        intent.putExtra("brokerHouse", brokerHouse);
        return this;
    }

    public OpenHouseIntentBuilder saleRentType(TradeType saleRentType) {
        intent.putExtra("saleRentType", saleRentType);
        return this;
    }

    public OpenHouseIntentBuilder openHouseType(boolean openHouseType) {
        // The extra key is "openhouseType" with a lowercase h, which differs from the method name.
        // The receiving side must read exactly this key.
        intent.putExtra("openhouseType", openHouseType);
        return this;
    }

    public void start() {
        context.startActivity(intent);
    }

    public void startForResult(int requestCode) {
        // Non-Activity contexts fall back to a plain start, so no result is delivered for
        // requestCode.
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            context.startActivity(intent);
        }
    }

}
