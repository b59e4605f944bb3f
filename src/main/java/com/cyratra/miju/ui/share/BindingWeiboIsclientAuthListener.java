/*
 * Handles the Weibo authorization outcome for BindingWeiboIsclientUI. A successful result becomes
 * a token stored in the static BindingWeiboIsclientUI.authToken. When that session is valid, the
 * activity binds the account, a sync broadcast is sent, ShareToFriendsUI_ is started, and the
 * stored token is passed to WeiboAuthorizer.authorize. Errors, cancellation and exceptions only
 * show a long toast.
 */
package com.cyratra.miju.ui.share;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.cyratra.miju.ui.setting.ShareToFriendsUI_;
import com.cyratra.miju.weibo.sdk.auth.AuthListener;
import com.cyratra.miju.weibo.sdk.auth.WeiboAuthCallback;
import com.cyratra.miju.weibo.sdk.auth.WeiboAuthorizer;
import com.cyratra.miju.weibo.sdk.auth.WeiboError;
import com.cyratra.miju.weibo.sdk.auth.WeiboResponse;

import java.text.SimpleDateFormat;
import java.util.Date;

class BindingWeiboIsclientAuthListener implements WeiboAuthCallback {
        final BindingWeiboIsclientUI activity;

        BindingWeiboIsclientAuthListener(BindingWeiboIsclientUI activity) {
            this.activity = activity;
        }

        @Override
        public void onComplete(Bundle values) {
 
        	// Obtain authorization results
        	// Converts retrieved token parameters
        	String tokenString = values.getString("access_token");
            String expires_inString = values.getString("expires_in");
            String uidString = values.getString("uid");
             
        	// Shares this static field with BindingWeiboAuthListener, so whichever authorization
        	// completes last decides the stored token.
        	BindingWeiboIsclientUI.authToken = new AuthListener(tokenString, expires_inString);
			// With an invalid session none of the follow-up steps run, and the user sees no
			// message.
			if (BindingWeiboIsclientUI.authToken.isSessionValid()) {
			    SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
			    String date = formatter.format(new Date(
			        BindingWeiboIsclientUI.authToken.getExpiresTime()));
			      
			    activity.bindWeibo(uidString, tokenString, expires_inString);
			    // Binding is requested first; then the sync broadcast is sent and the share screen
			    // is started, both through the context returned by getActivity().
			    activity.getActivity().sendBroadcast(
			    		new Intent("com.cyratra.miju.action_req_sync_working"));
			    ShareToFriendsUI_.builderFor(activity.getActivity()).start();
		        try {  
		        	Class.forName("com.weibo.sdk.android.api.WeiboAPI");  
		        }catch (ClassNotFoundException e) {  
		        	Log.i("sinasdk", "com.weibo.sdk.android.api.WeiboAPI not found");
		        }
			    // Runs whether or not the class probe above succeeded, because its catch only
			    // logs.
			    WeiboAuthorizer.authorize(activity, BindingWeiboIsclientUI.authToken);
			}
        }
        
        @Override
        public void onError(WeiboError error) {  
            Toast.makeText(activity.getApplicationContext(),  
                    "Auth error : " + error.getMessage(), Toast.LENGTH_LONG).show(); 
        }

        @Override
        public void onCancel() {  
            Toast.makeText(activity.getApplicationContext(),  
                    "Auth cancel", Toast.LENGTH_LONG).show();             
        }

        @Override
        public void onException(WeiboResponse error) {
            Toast.makeText(activity.getApplicationContext(),  
                    "Auth exception : " + error.getMessage(), Toast.LENGTH_LONG).show();             
        }
    }
