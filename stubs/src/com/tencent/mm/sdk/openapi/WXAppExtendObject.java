// Stands in for the WeChat open SDK's com.tencent.mm.sdk.openapi.WXAppExtendObject (the SDK is not served): an app payload.
package com.tencent.mm.sdk.openapi;

/**
 * An app payload: free text for the app and an optional file.
 */
public class WXAppExtendObject implements WXMediaMessage.IMediaObject {

    public String extInfo;

    public String filePath;
}
