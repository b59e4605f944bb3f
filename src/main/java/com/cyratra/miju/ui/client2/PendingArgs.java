package com.cyratra.miju.ui.client2;

import com.cyratra.miju.enums.PropertyType;

/**
 * Holds the values picked while adding a house; a null field means nothing was picked yet, and
 * initViews restores only the picked ones.
 */
class PendingArgs {

	Long propertyId;

	String propertyName;

	PropertyType propertyType;

	String title;

	Integer bedroomNum;

	Integer liveroomNum;

	Integer bathroomNum;

	Integer balconyNum;

	Integer fitment;

	Integer orientation;

	Integer floor;

	Integer totalFloor;

	Integer certState;

	Integer paymentMortgage;

	Integer paymentPay;

	Integer structure;

	/**
	 * The owner is not kept. Every field starts null, meaning "not picked".
	 */
	PendingArgs(HouseEditFragment owner) {
	}

}
