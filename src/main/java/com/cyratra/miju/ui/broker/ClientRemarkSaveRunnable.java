/*
 * Task that passes three captured strings to ClientRemarkUI_.saveRemarkInBackground, logging any
 * RuntimeException rather than rethrowing it.
 */
package com.cyratra.miju.ui.broker;

import android.util.Log;

class ClientRemarkSaveRunnable
    implements Runnable
{

    final ClientRemarkUI_ ui;
    private final String remark;
    private final String remarkName;
    private final String phone;

    /**
     * Argument order matters: s, s1 and s2 become remark, remarkName and phone, in that order, and
     * are passed on in the same order.
     */
    ClientRemarkSaveRunnable(ClientRemarkUI_ clientremarkui_, String s, String s1, String s2) {
        ui = clientremarkui_;
        remark = s;
        remarkName = s1;
        phone = s2;
    }

    @Override
    public void run() {
        try {
            ClientRemarkUI_.saveRemarkInBackground(ui, remark, remarkName, phone);
        } catch (RuntimeException runtimeexception) {
            Log.e("ClientRemarkUI_", "A runtime exception was thrown while executing code in a runnable", runtimeexception);
        }
    }
}
