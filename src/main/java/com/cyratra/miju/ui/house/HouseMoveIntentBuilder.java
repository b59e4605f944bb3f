/*
 * Gathers extras on one Intent aimed at HouseMoveUI_ and launches it with the stored context;
 * setSaleRentType returns the builder so calls chain before start.
 */
package com.cyratra.miju.ui.house;

import android.content.Context;
import android.content.Intent;

import com.cyratra.miju.enums.TradeType;

/**
 * Builds the intent that opens HouseMoveUI_ for the sale or rent houses.
 */
public class HouseMoveIntentBuilder {
    private Context context;
    private final Intent intent;

    public HouseMoveIntentBuilder(Context context) {
        this.context = context;
        intent = new Intent(context, HouseMoveUI_.class);
    }

    public HouseMoveIntentBuilder setSaleRentType(TradeType saleRentType) {
        // The enum travels as a Serializable under the key "saleRentType".
        intent.putExtra("saleRentType", saleRentType);
        return this;
    }

    public void start() {
        context.startActivity(intent);
    }
}
