// Stands in for the WeChat open SDK's com.tencent.mm.sdk.openapi.WXTextObject (the SDK is not served): a text payload.
package com.tencent.mm.sdk.openapi;

/**
 * A plain text payload.
 */
public class WXTextObject implements WXMediaMessage.IMediaObject {

    public String text;
}
