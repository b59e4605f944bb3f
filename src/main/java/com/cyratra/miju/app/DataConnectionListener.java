/*
 * Feeds telephony data-connection callbacks into the NetworkStateManager singleton, marking the
 * network connected and requesting a recheck when data connects.
 */
package com.cyratra.miju.app;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

class DataConnectionListener extends PhoneStateListener {

    final NetworkStateManager manager;

    DataConnectionListener(NetworkStateManager manager) {
        this.manager = manager;
    }

    @Override
    public void onDataConnectionStateChanged(int state) {
        super.onDataConnectionStateChanged(state);

        // Every other state, including connecting and suspended, clears both the connected and the
        // enabled flags.
        if (state == TelephonyManager.DATA_CONNECTED) {
            NetworkStateManager.getInstance().setNetworkConnected(true);
            NetworkStateManager.getInstance().recheckNetwork();
        } else {
            NetworkStateManager.getInstance().setNetworkConnected(false);
            NetworkStateManager.getInstance().setNetworkEnabled(false);
        }
    }
}
