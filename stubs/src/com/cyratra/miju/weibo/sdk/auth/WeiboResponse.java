// Stands in for the Sina Weibo SDK's response type (repackaged under com.cyratra.miju.weibo.sdk; the SDK is not served).
package com.cyratra.miju.weibo.sdk.auth;

/**
 * What Weibo answered: the body or error text, and the status or error code.
 */
public class WeiboResponse {

    private final String message;
    private final int statusCode;

    public WeiboResponse(String message, int statusCode) {
        this.message = message;
        this.statusCode = statusCode;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return statusCode + " " + message;
    }
}
