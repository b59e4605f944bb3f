/*
 * Builds an explicit intent for SendHouseToCustomerUI_ that can carry a house id, a house object
 * or both. Each put method returns the builder for chaining, and a later put under the same key
 * overwrites the earlier value.
 */
package com.cyratra.miju.ui.house;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.cyratra.miju.domain.House;

public class SendHouseToCustomerIntentBuilder {

    private Context context;
    private final Intent intent;

    public SendHouseToCustomerIntentBuilder(Context context) {
        this.context = context;
        intent = new Intent(context, SendHouseToCustomerUI_.class);
    }

    public SendHouseToCustomerIntentBuilder putHouseId(long houseId) {
        intent.putExtra("houseId", houseId);
        return this;
    }

    public SendHouseToCustomerIntentBuilder putHouse(House house) {
        intent.putExtra("house", house);
        return this;
    }

    /**
     * Only an Activity context gets a result for requestCode. Other contexts start the screen with
     * no result.
     */
    public void start(int requestCode) {
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            context.startActivity(intent);
        }
    }

}
