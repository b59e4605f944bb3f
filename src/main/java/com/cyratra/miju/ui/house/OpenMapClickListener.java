/*
 * Forwards a click on the map view to the fragment's openMap, which either opens the location or
 * shows a toast.
 */
package com.cyratra.miju.ui.house;

import android.view.View;

class UnonymousView implements View.OnClickListener {
	final PropertyCharacterFragment_ owner;
	UnonymousView(PropertyCharacterFragment_ owner){
		this.owner = owner;
	}
	
	@Override
	public void onClick(View view) {
		owner.openMap();
	}
}
