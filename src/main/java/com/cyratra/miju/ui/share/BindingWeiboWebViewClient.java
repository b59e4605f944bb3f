/*
 * Watches the WebView pages of a Weibo authorization in BindingWeiboUI and turns the redirect into
 * calls on a WeiboAuthCallback. When a page starting with AuthInfo.REDIRECT_URI begins loading,
 * its parameters are parsed and routed to onComplete, onCancel or onException, and loading stops.
 * Page load errors go to onError. Other URLs load normally, except sms: links, which are consumed,
 * and pages with SSL errors, which are cancelled.
 */
package com.cyratra.miju.ui.share;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.util.Log;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cyratra.miju.util.CommonUtils;
import com.cyratra.miju.weibo.sdk.auth.AuthInfo;
import com.cyratra.miju.weibo.sdk.auth.WeiboAuthCallback;
import com.cyratra.miju.weibo.sdk.auth.WeiboError;
import com.cyratra.miju.weibo.sdk.auth.WeiboResponse;
import com.cyratra.miju.weibo.sdk.auth.WeiboUtils;

class BindingWeiboWebViewClient extends WebViewClient {
	
	final BindingWeiboUI owner;
    private WeiboAuthCallback listener;

    public BindingWeiboWebViewClient(BindingWeiboUI owner, WeiboAuthCallback listener) {
    	this.owner = owner;
        this.listener = listener;
        // Closes the owner's loading dialog as soon as the client is built, before any page has
        // loaded.
        CommonUtils.dismissDialog(owner.loadingDialog);
    }
 
    /**
     * Routing rule: with no error and no error_code, success receives the whole parsed bundle; an
     * error equal to access_denied means cancel; anything else becomes an exception whose code is
     * error_code, or 0 when only error is present. For example, error_code 5 with no error gives
     * WeiboResponse(null, 5). A non-numeric error_code makes Integer.parseInt throw
     * NumberFormatException out of this method.
     */
    private void handleCallback(WebView view, String url) {
        Bundle values = WeiboUtils.parseUrl(url);
        
        String error = values.getString("error");  
        String error_code = values.getString("error_code");  

        if (error == null && error_code == null) {
            listener.onComplete(values);
        } else if ("access_denied".equals(error)) {
            listener.onCancel();
        } else {
            if (error_code ==null)
            {
                listener.onException(new WeiboResponse(error, 0));
            }
            else
            {
                listener.onException(new WeiboResponse(error, Integer.parseInt(error_code)));
            }
        }
    }
    
    @Override
    public void onPageFinished(WebView view, String url) {
        Log.d("sinasdk", "onPageFinished URL: " + url);
        super.onPageFinished(view, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        Log.d("sinasdk", "onPageStarted URL: " + url);
        // URL查看是否是约定的URL
        if (url.startsWith(AuthInfo.REDIRECT_URI)) {
            handleCallback(view, url);
            // Loading is stopped after the callback so the WebView does not go on to load the
            // redirect target, and the super call is skipped.
            view.stopLoading();
            return;
        }
        super.onPageStarted(view, url, favicon);
    }
    
    @Override  
    public void onReceivedError(WebView view, int errorCode, String description, 
    		String failingUrl) {  
        super.onReceivedError(view, errorCode, description, failingUrl);  
        listener.onError(new WeiboError(description, errorCode, failingUrl));  
    }
    
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Log.d("sinasdk", "Redirect URL: " + url);
        if (url.startsWith("sms:")) {
            // The intent is built but not started; sms links are swallowed
            Intent sendIntent = new Intent(Intent.ACTION_VIEW); 
            sendIntent.putExtra("address", url.replace("sms:", ""));    
            sendIntent.setType("vnd.android-dir/mms-sms");
            
            return true;
        }
        
        return super.shouldOverrideUrlLoading(view, url);
    }

	@Override  
    public void onReceivedSslError(WebView view, SslErrorHandler handler,  
            SslError error) {  
        handler.cancel();  
    }
}
