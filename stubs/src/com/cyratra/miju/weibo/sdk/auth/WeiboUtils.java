// Stands in for the Sina Weibo SDK's URL helper (repackaged under com.cyratra.miju.weibo.sdk; the SDK is not served).
package com.cyratra.miju.weibo.sdk.auth;

import android.os.Bundle;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * Reads the parameters of an authorization redirect.
 */
public final class WeiboUtils {

    private WeiboUtils() {
    }

    /**
     * Puts every name=value pair of the query and of the fragment into a Bundle, decoded; for
     * example "http://r.example/#access_token=a%20b&uid=7" gives access_token "a b" and uid "7".
     */
    public static Bundle parseUrl(String url) {
        Bundle values = new Bundle();
        int hash = url.indexOf('#');
        int question = url.indexOf('?');
        if (question >= 0) {
            putPairs(values, url.substring(question + 1, hash > question ? hash : url.length()));
        }
        if (hash >= 0) {
            putPairs(values, url.substring(hash + 1));
        }
        return values;
    }

    private static void putPairs(Bundle values, String pairs) {
        for (String pair : pairs.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                values.putString(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
            }
        }
    }

    private static String decode(String text) {
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return text;
        }
    }
}
