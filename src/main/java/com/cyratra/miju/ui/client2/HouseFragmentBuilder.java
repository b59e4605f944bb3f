/*
 * Creates a HouseEditFragment3 with an empty argument Bundle and returns it typed as
 * BrokerProfileFragment; the constructor is package-private.
 */
package com.cyratra.miju.ui.client2;

import android.os.Bundle;

public class HouseFragmentBuilder {
	private Bundle arguments;
	
    HouseFragmentBuilder() {
		arguments = new Bundle();
	}


	public BrokerProfileFragment build() {
		HouseEditFragment3 fragment = new HouseEditFragment3();
		fragment.setArguments(arguments);
		return fragment;
	}
}
