// Stands in for the WeChat open SDK's com.tencent.mm.sdk.openapi.SendMessageToWX (the SDK is not served): sending a message to WeChat.
package com.tencent.mm.sdk.openapi;

/**
 * Sending a message into WeChat.
 */
public final class SendMessageToWX {

    private SendMessageToWX() {
    }

    /**
     * The message and where it goes: scene 0 is a chat session.
     */
    public static class Req extends BaseReq {

        public WXMediaMessage message;

        public int scene;

        @Override
        public int getType() {
            return ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX;
        }
    }
}
