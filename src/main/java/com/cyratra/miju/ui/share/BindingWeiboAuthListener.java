/*
 * Receives the outcome of a Weibo authorization for a BindingWeiboUI screen. On success it turns
 * the returned bundle into a token object held in the static BindingWeiboIsclientUI.authToken. If
 * that session is valid, it hands the uid, token and expiry strings to owner.bindWeibo. Error,
 * cancel and exception outcomes each show a long toast built from the owner's application context.
 */
package com.cyratra.miju.ui.share;

import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.cyratra.miju.weibo.sdk.auth.AuthListener;
import com.cyratra.miju.weibo.sdk.auth.WeiboAuthCallback;
import com.cyratra.miju.weibo.sdk.auth.WeiboError;
import com.cyratra.miju.weibo.sdk.auth.WeiboResponse;

import java.text.SimpleDateFormat;
import java.util.Date;

class BindingWeiboAuthListener implements WeiboAuthCallback {
        final BindingWeiboUI owner;

        BindingWeiboAuthListener(BindingWeiboUI owner) {
            this.owner = owner;
        }

        @Override
        public void onComplete(Bundle values) {
 
        	// Obtain authorization results
        	// Converts retrieved token parameters
        	String tokenString = values.getString("access_token");
            String expires_inString = values.getString("expires_in");
            String uidString = values.getString("uid");
             
        	// The token goes into a static field of BindingWeiboIsclientUI, so each completed
        	// authorization, from this listener or the other one, overwrites the previous token.
        	BindingWeiboIsclientUI.authToken = new AuthListener(tokenString, expires_inString);
			// An invalid session ends the callback silently: nothing is bound and no toast is
			// shown.
			if (BindingWeiboIsclientUI.authToken.isSessionValid()) {
			    SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
			    String date = formatter.format(new Date(
			        BindingWeiboIsclientUI.authToken.getExpiresTime()));
			      
			    owner.bindWeibo(uidString, tokenString, expires_inString);
			    
		        // Probes for a class by name; a missing class is only logged at info level under
		        // the tag sinasdk, and the callback returns normally.
		        try {  
		        	Class.forName("com.cyratra.miju.weibo.sdk.b.b");  
		        }catch (ClassNotFoundException e) {  
		        	Log.i("sinasdk", "com.weibo.sdk.android.api.WeiboAPI not found");
		        }
			}
        }
        
        @Override
        public void onError(WeiboError error) {  
            Toast.makeText(owner.getApplicationContext(),  
                    "Auth error : " + error.getMessage(), Toast.LENGTH_LONG).show(); 
        }

        @Override
        public void onCancel() {  
            Toast.makeText(owner.getApplicationContext(),  
                    "Auth cancel", Toast.LENGTH_LONG).show();             
        }

        @Override
        public void onException(WeiboResponse error) {
            Toast.makeText(owner.getApplicationContext(),  
                    "Auth exception : " + error.getMessage(), Toast.LENGTH_LONG).show();             
        }
    }
