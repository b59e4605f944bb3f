/*
 * Forwards a tap on a row of the buyer thread list to openThread on the owning fragment, passing
 * the row position.
 */
package com.cyratra.miju.ui.client2;

import android.view.View;
import android.widget.AdapterView;

class BuyerItemClickListener implements android.widget.AdapterView.OnItemClickListener {

	final BuyerMsgFragmentImpl fragment;

	BuyerItemClickListener(BuyerMsgFragmentImpl fragment) {
		this.fragment = fragment;
	}

	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
		fragment.openThread(position);
	}

}
