/*
 * Holds a ThreadMessageData captured at construction and, when run, passes it to
 * MyClientHomepageUI_.callSuperShowThreadCount. A RuntimeException thrown there is logged instead
 * of escaping run().
 */
package com.cyratra.miju.ui.client;

import android.util.Log;

import com.cyratra.miju.api.result.ThreadMessageData;

class HomepageThreadRunnable implements Runnable {
    final MyClientHomepageUI_ owner;
    private final ThreadMessageData data;

    HomepageThreadRunnable(MyClientHomepageUI_ owner, ThreadMessageData data) {
        this.owner = owner;
        this.data = data;
    }

    @Override
    public void run() {
        try {
            MyClientHomepageUI_.callSuperShowThreadCount(this.owner, this.data);
        } catch (RuntimeException exception) {
            Log.e("MyClientHomepageUI_", "A runtime exception was thrown while executing code in a runnable", exception);
        }
    }
}
