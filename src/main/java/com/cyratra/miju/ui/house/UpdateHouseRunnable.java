package com.cyratra.miju.ui.house;

import android.util.Log;

import com.cyratra.miju.domain.BrokerHouse;

/**
 * Passes the outcome of a delete to the base onDeleteResult of the owner, logging any RuntimeException.
 */
class UpdateHouseRunnable implements Runnable {


	final HouseByQueryUI_ owner;

	private final boolean flag;

	private final BrokerHouse house;

	private final int position;
	UpdateHouseRunnable(HouseByQueryUI_ owner, boolean flag, BrokerHouse house, int position) {
		this.owner = owner;
		this.flag = flag;
		this.house = house;
		this.position = position;
	}

	@Override
	public void run() {
		try {
			
			HouseByQueryUI_.callSuperOnDeleteResult(this.owner, flag, house, position);
		} catch (RuntimeException e) {
			Log.e("HouseByQueryUI_", "A runtime exception was thrown while executing code in a runnable", e);
		}
	}

}
