/*
 * Forwards a tap on a row of the landlord thread list to openThread on the owning fragment,
 * passing the row's position.
 */
package com.cyratra.miju.ui.client2;

import android.view.View;
import android.widget.AdapterView;

class LandlordItemClickListener implements android.widget.AdapterView.OnItemClickListener {

	final LandlordMsgFragmentImpl fragment;

	LandlordItemClickListener(LandlordMsgFragmentImpl fragment) {
		this.fragment = fragment;
	}

	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
		fragment.openThread(position);
	}

}
