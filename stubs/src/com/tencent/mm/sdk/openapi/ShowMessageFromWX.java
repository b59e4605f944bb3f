// Stands in for the WeChat open SDK's com.tencent.mm.sdk.openapi.ShowMessageFromWX (the SDK is not served): WeChat asking the app to show a message.
package com.tencent.mm.sdk.openapi;

/**
 * WeChat asking the app to show a message.
 */
public final class ShowMessageFromWX {

    private ShowMessageFromWX() {
    }

    public static class Req extends BaseReq {

        public WXMediaMessage message;

        @Override
        public int getType() {
            return ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX;
        }
    }
}
