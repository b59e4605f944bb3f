// Stands in for the Sina Weibo SDK's authorization error (repackaged under com.cyratra.miju.weibo.sdk; the SDK is not served).
package com.cyratra.miju.weibo.sdk.auth;

/**
 * A page of the authorization flow failed to load, or the sign-in could not be started.
 */
public class WeiboError extends Exception {

    /**
     * The code and the failing page address come with the error; the app reads only the message.
     */
    public WeiboError(String message, int code, String failingUrl) {
        super(message);
    }
}
