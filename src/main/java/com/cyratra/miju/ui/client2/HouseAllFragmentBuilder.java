package com.cyratra.miju.ui.client2;

import android.os.Bundle;

import com.cyratra.miju.enums.TradeType;

/**
 * Builds {@link HouseAllFragment} instances together with their arguments.
 */
public class HouseAllFragmentBuilder {

	/**
	 * This one Bundle is handed to every fragment that build() creates, so later with calls also
	 * change fragments that were already built.
	 */
	private Bundle args = new Bundle();

	HouseAllFragmentBuilder() {
	}

	/**
	 * Build the fragment.
	 */
	public BrokerHouseListFragment build() {
		HouseAllFragment frag = new HouseAllFragment();
		frag.setArguments(args);
		return frag;
	}

	/**
	 * Sets the "type" argument.
	 * 
	 * @param type
	 *            the value to set
	 * @return the builder to chain
	 */
	public HouseAllFragmentBuilder withType(int type) {
		// readArguments reads this key back with getInt.
		args.putInt("type", type);
		return this;
	}

	/**
	 * Sets the "saleRentType" argument.
	 * 
	 * @param saleRentType
	 *            the value to set
	 * @return the builder to chain
	 */
	public HouseAllFragmentBuilder withSaleRentType(TradeType saleRentType) {
		// It is read back as a TradeType; a value of another type would be logged and ignored.
		args.putSerializable("saleRentType", saleRentType);
		return this;
	}

}
