// Stands in for the Sina Weibo SDK's sign-in handler (repackaged under com.cyratra.miju.weibo.sdk; the SDK is not served).
// With a Weibo app on the device it hands the authorize page to that app for a result; otherwise the caller shows the page.
package com.cyratra.miju.weibo.sdk.auth;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Bundle;

/**
 * Runs a Weibo sign-in for one activity.
 */
public class SsoAuthorizer {

    /** Request code of the sign-in handed to the Weibo app. */
    static final int REQUEST_CODE_SSO = 5740;

    private final Activity activity;
    private final AuthInfo authInfo;
    private WeiboAuthCallback callback;

    public SsoAuthorizer(Activity activity, AuthInfo authInfo) {
        this.activity = activity;
        this.authInfo = authInfo;
    }

    /**
     * Returns the authorize page address. When a Weibo app ("sina" in its package name) is
     * installed, the page is also handed to that app, whose answer comes back through
     * authorizeCallBack; if that app cannot take it, the callback hears an error.
     */
    public String authorize(WeiboAuthCallback callback) {
        this.callback = callback;
        String url = authInfo.buildAuthorizeUrl();
        String weiboPackage = findWeiboPackage();
        if (weiboPackage != null) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.setPackage(weiboPackage);
            try {
                activity.startActivityForResult(intent, REQUEST_CODE_SSO);
            } catch (ActivityNotFoundException e) {
                callback.onError(new WeiboError("微博客户端无法授权", -1, url));
            }
        }
        return url;
    }

    /**
     * Reads the Weibo app's answer: the token values on success, "access_denied" or no data as a
     * cancel, any other error as an exception. Other request codes are not ours and are ignored.
     */
    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE_SSO || callback == null) {
            return;
        }
        Bundle values = data == null ? null : data.getExtras();
        if (data != null && data.getData() != null && data.getData().toString().startsWith(authInfo.redirectUrl)) {
            values = WeiboUtils.parseUrl(data.getData().toString());
        }
        if (resultCode != Activity.RESULT_OK || values == null) {
            callback.onCancel();
            return;
        }
        String error = values.getString("error");
        if (error == null) {
            callback.onComplete(values);
        } else if (error.equals("access_denied")) {
            callback.onCancel();
        } else {
            String code = values.getString("error_code");
            callback.onException(new WeiboResponse(error, code == null ? 0 : Integer.parseInt(code)));
        }
    }

    private String findWeiboPackage() {
        for (ApplicationInfo info : activity.getPackageManager().getInstalledApplications(0)) {
            if (info.packageName != null && info.packageName.contains("sina")) {
                return info.packageName;
            }
        }
        return null;
    }
}
