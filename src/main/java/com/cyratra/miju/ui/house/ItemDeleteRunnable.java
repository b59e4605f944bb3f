package com.cyratra.miju.ui.house;

import android.util.Log;

import java.util.ArrayList;

/**
 * Runs the base saveResult of the owner with the given list and logs any RuntimeException instead of letting it
 * escape.
 */
class ItemDeleteRunnable implements Runnable {

	final GridImageViewUI_ owner;

	private final ArrayList houses;
	ItemDeleteRunnable(GridImageViewUI_ owner, ArrayList houses) {
		this.owner = owner;
		this.houses = houses;
	}

	@Override
	public void run() {
		try {
			
			this.owner.callSuperSaveResult(houses);
		} catch (RuntimeException e) {
			Log.e("GridImageViewUI_", "A runtime exception was thrown while executing code in a runnable", e);
		}
	}

}
