/*
 * Carries question data to another thread and, when run, passes it to
 * ClientHomepageUI_.callSuperShowQuestionCount. A RuntimeException is logged under the
 * ClientHomepageUI_ tag and swallowed.
 */
package com.cyratra.miju.ui.client;

import android.util.Log;

import com.cyratra.miju.api.result.ClientQuestionData;

class HomepageQuestionRunnable2 implements Runnable {
	private final ClientQuestionData data;
	final ClientHomepageUI_ ui;

	HomepageQuestionRunnable2(ClientHomepageUI_ clienthomepageui_, ClientQuestionData clientquestiondata) {
		ui = clienthomepageui_;
		data = clientquestiondata;
	}

	public void run() {
		try {
			ClientHomepageUI_.callSuperShowQuestionCount(ui, data);
			return;
		} catch (RuntimeException runtimeexception) {
			Log.e("ClientHomepageUI_", "A runtime exception was thrown while executing code in a runnable", runtimeexception);
			return;
		}
	}
}
