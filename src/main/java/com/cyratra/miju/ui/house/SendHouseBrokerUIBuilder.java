/*
 * Fluent launcher for SendHouseBrokerUI_ that can add the house id as an extra and then starts the
 * screen.
 */
package com.cyratra.miju.ui.house;

import android.content.Context;
import android.content.Intent;

public class SendHouseBrokerUIBuilder {
    private Context context;
    private final Intent intent;

    public SendHouseBrokerUIBuilder(Context context) {
        this.context = context;
        intent = new Intent(context, SendHouseBrokerUI_.class);
    }

    public SendHouseBrokerUIBuilder withHouseId(long houseId) {
        // Stored as a long under the key "houseId"; a second call replaces the value.
        intent.putExtra("houseId", houseId);
        return this;
    }

    /**
     * Started without asking for a result.
     */
    public void start() {
        context.startActivity(intent);
    }

}
