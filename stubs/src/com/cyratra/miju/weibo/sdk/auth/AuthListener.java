// Stands in for the Sina Weibo SDK's access token (repackaged under com.cyratra.miju.weibo.sdk; the SDK is not served).
package com.cyratra.miju.weibo.sdk.auth;

/**
 * A Weibo access token and when it runs out. expiresIn is in seconds from now, as Weibo sends it;
 * a value that is not a number gives a token whose expiry is unknown (0).
 */
public class AuthListener {

    private final String token;
    private final long expiresTime;

    public AuthListener(String token, String expiresIn) {
        this.token = token;
        long seconds = 0;
        try {
            seconds = Long.parseLong(expiresIn);
        } catch (NumberFormatException e) {
            seconds = 0;
        }
        this.expiresTime = seconds > 0 ? System.currentTimeMillis() + seconds * 1000L : 0L;
    }

    public String getToken() {
        return token;
    }

    /**
     * Milliseconds since the epoch at which the token runs out.
     */
    public long getExpiresTime() {
        return expiresTime;
    }

    /**
     * True while there is a token that has not run out yet.
     */
    public boolean isSessionValid() {
        return token != null && token.length() > 0 && System.currentTimeMillis() < expiresTime;
    }
}
