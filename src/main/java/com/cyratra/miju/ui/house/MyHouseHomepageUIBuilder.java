/*
 * Builds the Intent that opens the homepage screen, storing the broker house id, an int type and a
 * HouseType as extras under fixed keys. Each setter returns the builder so calls chain, and
 * getIntent exposes the Intent for callers that launch it themselves.
 */
package com.cyratra.miju.ui.house;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class MyHouseHomepageUIBuilder {

    private final Intent intent;
    private Context context;

    public Intent getIntent() {
        return intent;
    }

    public MyHouseHomepageUIBuilder(Context c) {
        context = c;
        intent = new Intent(c, MyHouseHomepageUI_.class);
    }

    public MyHouseHomepageUIBuilder setBrokerHouseId(long brokerHouseId) {
        intent.putExtra("brokerHouseId", brokerHouseId);
        return this;
    }

    public MyHouseHomepageUIBuilder setType(int type) {
        intent.putExtra("type", type);
        return this;
    }

    public MyHouseHomepageUIBuilder setHouseType(HouseType houseType) {
        intent.putExtra("houseType", houseType);
        return this;
    }

    public void start() {
        context.startActivity(intent);
    }

    /**
     * When the context is an Activity, its onActivityResult receives requestCode; otherwise the
     * screen is started plainly and returns no result.
     */
    public void startForResult(int requestCode) {
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            context.startActivity(intent);
        }
    }
}
