package com.cyratra.miju.ui.setting;

import android.util.Log;

/**
 * Runnable around the base returnResult that logs runtime exceptions instead of letting them escape.
 */
class SetSynchroRunnable
				implements Runnable
{

	private final SetSynchroUI_ activity;

	SetSynchroRunnable(SetSynchroUI_ activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
			SetSynchroUI_.callSuperReturnResult(activity);
		} catch (RuntimeException e) {
			Log.e("SetSynchroUI_", "A runtime exception was thrown while executing code in a runnable", e);
		}
	}

}
