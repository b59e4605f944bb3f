// Stands in for the WeChat open SDK's com.tencent.mm.sdk.openapi.WXAPIFactory (the SDK is not served): hands on to the
// WeChat app through plain Android intents (ACTION_SEND to its package); answers come back as intent extras.
package com.tencent.mm.sdk.openapi;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Makes the handle on WeChat for one app id.
 */
public final class WXAPIFactory {

    /** Package of the WeChat app. */
    static final String WECHAT_PACKAGE = "com.tencent.mm";

    /** Intent extras that carry an answer or a request from WeChat back to the app. */
    static final String EXTRA_COMMAND = "wx_command";
    static final String EXTRA_ERR_CODE = "wx_err_code";
    static final String EXTRA_TRANSACTION = "wx_transaction";
    static final String EXTRA_DESCRIPTION = "wx_description";
    static final String EXTRA_EXT_INFO = "wx_ext_info";
    static final String EXTRA_FILE_PATH = "wx_file_path";

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return createWXAPI(context, appId, true);
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        // checkSignature is ignored here; the SDK, when it is true, checks the installed WeChat
        // app's signature before talking to it.
        return new IntentWXAPI(context, appId);
    }

    /**
     * Talks to the installed WeChat app with intents.
     */
    private static final class IntentWXAPI implements IWXAPI {

        private final Context context;
        private String appId;

        IntentWXAPI(Context context, String appId) {
            this.context = context;
            this.appId = appId;
        }

        @Override
        public boolean registerApp(String appId) {
            // This stub only stores the id; the SDK also registers the app with WeChat.
            this.appId = appId;
            return appId != null;
        }

        @Override
        public boolean isWXAppInstalled() {
            try {
                context.getPackageManager().getPackageInfo(WECHAT_PACKAGE, 0);
                return true;
            } catch (PackageManager.NameNotFoundException e) {
                return false;
            }
        }

        @Override
        public boolean isWXAppSupportAPI() {
            Intent probe = new Intent(Intent.ACTION_SEND).setType("text/plain").setPackage(WECHAT_PACKAGE);
            // Any ACTION_SEND text target in WeChat counts here; the SDK instead compares WeChat's
            // supported API level.
            return isWXAppInstalled() && context.getPackageManager().resolveActivity(probe, 0) != null;
        }

        /**
         * Sends the text of a SendMessageToWX request to WeChat's share screen.
         */
        @Override
        public boolean sendReq(BaseReq req) {
            if (!(req instanceof SendMessageToWX.Req) || ((SendMessageToWX.Req) req).message == null) {
                return false;
            }
            WXMediaMessage message = ((SendMessageToWX.Req) req).message;
            String text = message.mediaObject instanceof WXTextObject
                    ? ((WXTextObject) message.mediaObject).text : message.description;
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.setPackage(WECHAT_PACKAGE);
            intent.putExtra(Intent.EXTRA_TEXT, text);
            intent.putExtra(EXTRA_TRANSACTION, req.transaction);
            intent.putExtra("wx_app_id", appId);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(intent);
                return true;
            } catch (ActivityNotFoundException e) {
                return false;
            }
        }

        /**
         * Hands an answer (wx_err_code) or a request (wx_command) carried by the intent to the
         * handler; an intent that carries neither is left alone.
         */
        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            Bundle extras = intent == null ? null : intent.getExtras();
            if (extras == null || handler == null) {
                return false;
            }
            if (extras.containsKey(EXTRA_ERR_CODE)) {
                BaseResp resp = new BaseResp();
                resp.errCode = extras.getInt(EXTRA_ERR_CODE);
                handler.onResp(resp);
                return true;
            }
            if (extras.containsKey(EXTRA_COMMAND)) {
                final int command = extras.getInt(EXTRA_COMMAND);
                BaseReq req;
                if (command == ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX) {
                    ShowMessageFromWX.Req show = new ShowMessageFromWX.Req();
                    WXAppExtendObject object = new WXAppExtendObject();
                    object.extInfo = extras.getString(EXTRA_EXT_INFO);
                    object.filePath = extras.getString(EXTRA_FILE_PATH);
                    show.message = new WXMediaMessage();
                    show.message.mediaObject = object;
                    show.message.description = extras.getString(EXTRA_DESCRIPTION);
                    req = show;
                } else {
                    req = new BaseReq() {
                        @Override
                        public int getType() {
                            return command;
                        }
                    };
                }
                req.transaction = extras.getString(EXTRA_TRANSACTION);
                handler.onReq(req);
                return true;
            }
            return false;
        }
    }
}
