// Stands in for the Sina Weibo SDK's token keeper (repackaged under com.cyratra.miju.weibo.sdk; the SDK is not served).
package com.cyratra.miju.weibo.sdk.auth;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the signed-in token on the device.
 */
public final class WeiboAuthorizer {

    static final String PREFS_NAME = "weibo_sdk_auth";

    private WeiboAuthorizer() {
    }

    /**
     * Stores the token and its expiry in the app's preferences.
     */
    public static void authorize(Context context, AuthListener token) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.putString("access_token", token.getToken());
        editor.putLong("expires_time", token.getExpiresTime());
        editor.commit();
    }
}
