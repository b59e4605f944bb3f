// Stands in for the WeChat open SDK's com.tencent.mm.sdk.openapi.ConstantsAPI (the SDK is not served): request command numbers.
package com.tencent.mm.sdk.openapi;

/**
 * Command numbers returned by BaseReq.getType.
 */
public interface ConstantsAPI {

    int COMMAND_SENDMESSAGE_TO_WX = 2;

    int COMMAND_GETMESSAGE_FROM_WX = 3;

    int COMMAND_SHOWMESSAGE_FROM_WX = 4;
}
