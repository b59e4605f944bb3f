/*
 * Forwards a confirm tap to the owning ActionDialog's ChoiceCallback.onConfirm, and ignores the
 * tap while no callback is set.
 */
package com.cyratra.miju.ui.common;

import android.view.View;

class ActionDialogClickListener implements android.view.View.OnClickListener {
	final ActionDialog owner;

	ActionDialogClickListener(ActionDialog owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View view) {
		if (owner.listener != null) {
			owner.listener.onConfirm();
		}
	}

}
