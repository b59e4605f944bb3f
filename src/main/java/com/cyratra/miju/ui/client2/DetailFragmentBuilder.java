/*
 * Creates a HouseDetailFragment with an empty argument Bundle and returns it typed as
 * HouseInfoFragment; HouseDetailFragment.newInstance hands out the builder.
 */
package com.cyratra.miju.ui.client2;

import android.os.Bundle;

public class DetailFragmentBuilder {
	private Bundle arguments;
	
    DetailFragmentBuilder() {
		arguments = new Bundle();
	}


	public HouseInfoFragment build() {
		HouseDetailFragment fragment = new HouseDetailFragment();
		fragment.setArguments(arguments);
		return fragment;
	}
}
