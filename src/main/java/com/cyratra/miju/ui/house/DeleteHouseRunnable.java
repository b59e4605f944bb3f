package com.cyratra.miju.ui.house;

import android.util.Log;

import com.cyratra.miju.domain.BrokerHouse;

/**
 * Runs the base deleteHouse of the owner with the captured house and position, logging any RuntimeException.
 */
class DeleteHouseRunnable implements Runnable {


	final HouseByQueryUI_ owner;

	private final BrokerHouse house;

	private final int position;
	DeleteHouseRunnable(HouseByQueryUI_ owner, BrokerHouse house, int position) {
		this.owner = owner;
		this.house = house;
		this.position = position;
	}

	@Override
	public void run() {
		try {
			
			HouseByQueryUI_.callSuperDeleteHouse(this.owner, house, position);
		} catch (RuntimeException e) {
			Log.e("HouseByQueryUI_", "A runtime exception was thrown while executing code in a runnable", e);
		}
	}

}
