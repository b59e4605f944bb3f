// Stands in for the Sina Weibo SDK's request listener (repackaged under com.cyratra.miju.weibo.sdk; the SDK is not served).
package com.cyratra.miju.weibo.sdk.net;

import com.cyratra.miju.weibo.sdk.auth.WeiboResponse;

/**
 * Hears how a Weibo API request ended; called on the main thread.
 */
public interface WeiboRequestListener {

    void onWeiboResponse(WeiboResponse response);

    void onWeiboError(String errorMessage);
}
