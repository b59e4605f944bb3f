// Stands in for the Sina Weibo SDK's response type (repackaged under com.cyratra.miju.weibo.sdk; the SDK is not served).
package com.cyratra.miju.weibo.sdk.auth;

/**
 * What Weibo answered: the body or error text. The status or error code comes with it; the app
 * reads only the text.
 */
public class WeiboResponse {

    private final String message;

    public WeiboResponse(String message, int statusCode) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
