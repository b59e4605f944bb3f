// Stands in for the WeChat open SDK's com.tencent.mm.sdk.openapi.IWXAPI (the SDK is not served): the app's handle on WeChat.
package com.tencent.mm.sdk.openapi;

import android.content.Intent;

/**
 * The app's handle on the WeChat app installed on the device.
 */
public interface IWXAPI {

    boolean registerApp(String appId);

    boolean isWXAppInstalled();

    boolean isWXAppSupportAPI();

    boolean sendReq(BaseReq req);

    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
