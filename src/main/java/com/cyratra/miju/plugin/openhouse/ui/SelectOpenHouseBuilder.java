/*
 * Fluent builder for an Intent that opens SelectOpenHouseUI_ with an optional TradeType under
 * "saleRentType". The screen is only launched through startForResult.
 */
package com.cyratra.miju.plugin.openhouse.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.cyratra.miju.enums.TradeType;

public class SelectOpenHouseBuilder {

    private Context context;
    private final Intent intent;

    public SelectOpenHouseBuilder(Context context) {
        this.context = context;
        intent = new Intent(context, SelectOpenHouseUI_.class);
    }

    public SelectOpenHouseBuilder saleRentType(TradeType saleRentType) {
        intent.putExtra("saleRentType", saleRentType);
        return this;
    }

    public void startForResult(int requestCode) {
        // From a non-Activity context the screen still opens, but no result comes back to the
        // caller.
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            context.startActivity(intent);
        }
    }

}
