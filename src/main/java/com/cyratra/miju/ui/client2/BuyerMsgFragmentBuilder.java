/*
 * Creates the Impl fragment and attaches this builder's Bundle as its arguments.
 */
package com.cyratra.miju.ui.client2;

import android.os.Bundle;

public class BuyerMsgFragmentBuilder {
	private Bundle args = new Bundle();

	BuyerMsgFragmentBuilder() {
	}

	public BuyerMsgFragment build() {
		BuyerMsgFragmentImpl fragment = new BuyerMsgFragmentImpl();
		fragment.setArguments(args);
		return fragment;
	}
}
