// Stands in for the Sina Weibo SDK's status API (repackaged under com.cyratra.miju.weibo.sdk; the SDK is not served):
// posts a status to Weibo's statuses/update with HttpURLConnection on a worker thread (host per app.ServerAddress).
package com.cyratra.miju.weibo.sdk.api;

import android.os.Handler;
import android.os.Looper;

import com.cyratra.miju.app.ServerAddress;
import com.cyratra.miju.weibo.sdk.auth.AuthListener;
import com.cyratra.miju.weibo.sdk.auth.WeiboResponse;
import com.cyratra.miju.weibo.sdk.net.WeiboRequestListener;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Posts a status for the signed-in user.
 */
public class WeiboShareRequest {

    /** Weibo's API root. */
    static final String API_ROOT = "https://api.weibo.com/2/";

    private final AuthListener token;

    public WeiboShareRequest(AuthListener token) {
        this.token = token;
    }

    /**
     * Posts text as a new status; a non-empty linkUrl is added after the text and a non-empty
     * picUrl goes with it as the picture address. The listener hears the answer on the main
     * thread.
     */
    public void postStatus(final String text, final String picUrl, final String linkUrl, final WeiboRequestListener listener) {
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                String status = (linkUrl != null && linkUrl.length() > 0) ? text + " " + linkUrl : text;
                try {
                    StringBuilder form = new StringBuilder();
                    form.append("access_token=").append(URLEncoder.encode(token.getToken(), "UTF-8"));
                    form.append("&status=").append(URLEncoder.encode(status, "UTF-8"));
                    if (picUrl != null && picUrl.length() > 0) {
                        form.append("&url=").append(URLEncoder.encode(picUrl, "UTF-8"));
                    }
                    HttpURLConnection connection = (HttpURLConnection) new URL(ServerAddress.resolve(API_ROOT + "statuses/update.json")).openConnection();
                    connection.setRequestMethod("POST");
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                    OutputStream out = connection.getOutputStream();
                    out.write(form.toString().getBytes("UTF-8"));
                    out.close();
                    final int code = connection.getResponseCode();
                    InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
                    final String body = read(in);
                    connection.disconnect();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (code < 400) {
                                listener.onWeiboResponse(new WeiboResponse(body, code));
                            } else {
                                listener.onWeiboError(body);
                            }
                        }
                    });
                } catch (final Exception e) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onWeiboError(String.valueOf(e.getMessage()));
                        }
                    });
                }
            }
        }).start();
    }

    private static String read(InputStream in) throws java.io.IOException {
        if (in == null) {
            return "";
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) > 0) {
            bytes.write(buffer, 0, n);
        }
        in.close();
        return bytes.toString("UTF-8");
    }
}
