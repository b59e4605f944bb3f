// Stands in for the WeChat open SDK's com.tencent.mm.sdk.openapi.WXMediaMessage (the SDK is not served): a message with one media object.
package com.tencent.mm.sdk.openapi;

/**
 * A message for WeChat: one media object and a description.
 */
public class WXMediaMessage {

    /**
     * The payload kinds a message can carry.
     */
    public interface IMediaObject {
    }

    public IMediaObject mediaObject;

    public String description;
}
