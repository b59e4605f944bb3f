/*
 * Builds an explicit intent for ShareHouseToFriendsUI_ with optional photo and house-info string
 * extras. These are set through chained put calls, in any order, before start.
 */
package com.cyratra.miju.ui.house;

import android.content.Context;
import android.content.Intent;

public class ShareHouseIntentBuilder {

    private Context context;
    private final Intent intent;

    public ShareHouseIntentBuilder(Context context) {
        this.context = context;
        intent = new Intent(context, ShareHouseToFriendsUI_.class);
    }

    public ShareHouseIntentBuilder putPhoto(String photo) {
        intent.putExtra("photo", photo);
        return this;
    }

    /**
     * There is no request code: start always uses plain startActivity, so no result comes back.
     */
    public void start() {
        context.startActivity(intent);
    }

    public ShareHouseIntentBuilder putHouseInfo(String houseInfo) {
        intent.putExtra("houseInfo", houseInfo);
        return this;
    }

}
