// Stands in for the WeChat open SDK's com.tencent.mm.sdk.openapi.IWXAPIEventHandler (the SDK is not served).
package com.tencent.mm.sdk.openapi;

/**
 * Receives the requests and answers that IWXAPI.handleIntent finds in an intent.
 */
public interface IWXAPIEventHandler {

    void onReq(BaseReq req);

    void onResp(BaseResp resp);
}
