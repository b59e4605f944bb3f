/*
 * Forwards a click on the criteria button to the wrapper's openCriteriaWash, which opens the
 * criteria screen for the selected tab.
 */
package com.cyratra.miju.ui;

import android.view.View;

class CriteriaWashClickListener implements android.view.View.OnClickListener {
	final FindFragmentWrapper owner;

	CriteriaWashClickListener(final FindFragmentWrapper owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View view) {
		owner.openCriteriaWash();
	}
}
