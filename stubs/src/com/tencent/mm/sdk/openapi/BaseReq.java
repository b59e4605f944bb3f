// Stands in for the WeChat open SDK's com.tencent.mm.sdk.openapi.BaseReq (the SDK is not served): a request to or from WeChat.
package com.tencent.mm.sdk.openapi;

/**
 * A request exchanged with WeChat; the transaction names it so the answer can be matched.
 */
public abstract class BaseReq {

    public String transaction;

    /**
     * One of the command numbers in ConstantsAPI.
     */
    public abstract int getType();
}
