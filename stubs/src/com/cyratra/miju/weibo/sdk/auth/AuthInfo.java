// Stands in for the Sina Weibo SDK's app registration info (repackaged under com.cyratra.miju.weibo.sdk; the SDK is not served).
package com.cyratra.miju.weibo.sdk.auth;

import android.net.Uri;

import com.cyratra.miju.app.ServerAddress;

/**
 * The app key and redirect address that a sign-in uses.
 */
public class AuthInfo {

    /** Web address of Weibo's OAuth2 authorize page. */
    static final String AUTHORIZE_URL = "https://api.weibo.com/oauth2/authorize";

    /**
     * The redirect address of the last AuthInfo made; the authorization WebView watches for it.
     */
    public static String REDIRECT_URI = "http://www.sample-redirect.example";

    final String appKey;
    final String redirectUrl;

    private AuthInfo(String appKey, String redirectUrl) {
        this.appKey = appKey;
        this.redirectUrl = redirectUrl;
    }

    public static AuthInfo create(String appKey, String redirectUrl) {
        REDIRECT_URI = redirectUrl;
        return new AuthInfo(appKey, redirectUrl);
    }

    /**
     * The authorize page for this app; Weibo sends the token back to the redirect address.
     */
    String buildAuthorizeUrl() {
        return Uri.parse(ServerAddress.resolve(AUTHORIZE_URL)).buildUpon()
                .appendQueryParameter("client_id", appKey)
                .appendQueryParameter("redirect_uri", redirectUrl)
                .appendQueryParameter("response_type", "token")
                .appendQueryParameter("display", "mobile")
                .build().toString();
    }
}
