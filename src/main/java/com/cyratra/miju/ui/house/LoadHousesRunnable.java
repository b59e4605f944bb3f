package com.cyratra.miju.ui.house;

import android.util.Log;

/**
 * Runs the base loadHouses of the owner and logs any RuntimeException instead of letting it escape.
 */
class LoadHousesRunnable implements Runnable {


	final HouseByQueryUI_ owner;

	LoadHousesRunnable(HouseByQueryUI_ owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		try {
			
			HouseByQueryUI_.callSuperLoadHouses(this.owner);
		} catch (RuntimeException e) {
			Log.e("HouseByQueryUI_", "A runtime exception was thrown while executing code in a runnable", e);
		}
	}

}
