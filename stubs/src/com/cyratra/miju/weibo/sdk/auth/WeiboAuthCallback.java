// Stands in for the Sina Weibo SDK's authorization callback (repackaged under com.cyratra.miju.weibo.sdk; the SDK is not served).
package com.cyratra.miju.weibo.sdk.auth;

import android.os.Bundle;

/**
 * Hears how a Weibo sign-in ended. onComplete gets access_token, expires_in and uid.
 */
public interface WeiboAuthCallback {

    void onComplete(Bundle values);

    void onError(WeiboError error);

    void onCancel();

    void onException(WeiboResponse error);
}
