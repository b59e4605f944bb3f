/*
 * Holds a ClientQuestionData captured at construction and, when run, passes it to
 * MyClientHomepageUI_.callSuperShowQuestionCount. A RuntimeException thrown there is logged
 * instead of escaping run().
 */
package com.cyratra.miju.ui.client;

import android.util.Log;

import com.cyratra.miju.api.result.ClientQuestionData;

class HomepageQuestionRunnable implements Runnable {
    final MyClientHomepageUI_ owner;
    private final ClientQuestionData data;

    HomepageQuestionRunnable(MyClientHomepageUI_ owner, ClientQuestionData data) {
        this.owner = owner;
        this.data = data;
    }

    @Override
    public void run() {
        try {
            MyClientHomepageUI_.callSuperShowQuestionCount(this.owner, this.data);
        } catch (RuntimeException exception) {
            Log.e("MyClientHomepageUI_", "A runtime exception was thrown while executing code in a runnable", exception);
        }
    }
}
