/*
 * Defers a call to MsgHousesAskUI_.callSuperSortGroups with the list captured at construction. A
 * RuntimeException is logged and swallowed, so it never leaves run into the thread that executes
 * it.
 */
package com.cyratra.miju.ui.chat;

import android.util.Log;

import java.util.List;

class MsgHousesAskListRunnable implements Runnable {
    final MsgHousesAskUI_ ui;

    private final List threadGroupList;

    MsgHousesAskListRunnable(MsgHousesAskUI_ ui, List list) {
        this.ui = ui;
        threadGroupList = list;
    }

    @Override
    public void run() {
        try {
            MsgHousesAskUI_.callSuperSortGroups(ui, threadGroupList);
        } catch (RuntimeException e) {
            Log.e("MsgHousesAskUI_", "A runtime exception was thrown while executing code in a runnable", e);
        }
    }
}
