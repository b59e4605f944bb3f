/*
 * Fluent builder for an Intent that opens InOpenUI_, optionally with a TradeType under
 * "saleRentType". start launches it from the stored context; there is no variant that returns a
 * result.
 */
package com.cyratra.miju.plugin.openhouse.ui;

import android.content.Context;
import android.content.Intent;

import com.cyratra.miju.enums.TradeType;

public class InOpenUIBuilder {

    private Context context;
    private final Intent intent;

    public InOpenUIBuilder(Context context) {
        this.context = context;
        intent = new Intent(context, InOpenUI_.class);
    }

    public InOpenUIBuilder saleRentType(TradeType saleRentType) {
        intent.putExtra("saleRentType", saleRentType);
        return this;
    }

    public void start() {
        context.startActivity(intent);
    }

}
