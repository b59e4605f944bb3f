/*
 * One listener serves all three buttons of a ThreeButtonDialog and dispatches by comparing the
 * tapped view with each button reference. A tap on any other view, or a tap while no listener is
 * set, does nothing.
 */
package com.cyratra.miju.ui.common;

import android.view.View;

final class ThreeButtonClickListener implements android.view.View.OnClickListener {
	final ThreeButtonDialog owner;

	ThreeButtonClickListener(ThreeButtonDialog owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View view) {
		if (owner.listener != null) {
			if (view == owner.firstButton) {
				owner.listener.onFirstAction();
			} else if (view == owner.secondButton) {
				owner.listener.onSecondAction();
			} else if (view == owner.thirdButton) {
				owner.listener.onThirdAction();
			}
		}
	}
}
