/*
 * Reacts to connectivity broadcasts by reading the active network from ConnectivityManager and
 * updating the NetworkStateManager singleton, then logs through PerformanceLogger how long the
 * handling took.
 */
package com.cyratra.miju.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.cyratra.miju.util.PerformanceLogger;

class NetworkChangeReceiver extends BroadcastReceiver {

    final NetworkStateManager manager;

    NetworkChangeReceiver(NetworkStateManager manager) {
        this.manager = manager;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        long beginTime = System.currentTimeMillis();
        ConnectivityManager connectivity = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivity.getActiveNetworkInfo();
        // There are three outcomes: an active, connected network sets connected and requests a
        // recheck; an active network that is not yet connected changes nothing; no active network
        // clears both the connected and the enabled flags.
        if(info != null){
            if(info.isConnected()){
                NetworkStateManager.getInstance().setNetworkConnected(true);
                NetworkStateManager.getInstance().recheckNetwork();
            }
        }
        else{
            NetworkStateManager.getInstance().setNetworkConnected(false);
            NetworkStateManager.getInstance().setNetworkEnabled(false);
        }
        PerformanceLogger.logElapsed(NetworkChangeReceiver.class.getSimpleName(), beginTime);
    }
}
