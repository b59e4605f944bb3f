// Stands in for the WeChat open SDK's com.tencent.mm.sdk.openapi.BaseResp (the SDK is not served): WeChat's answer to a request.
package com.tencent.mm.sdk.openapi;

/**
 * WeChat's answer to a request; errCode 0 means success.
 */
public class BaseResp {

    public int errCode;
}
