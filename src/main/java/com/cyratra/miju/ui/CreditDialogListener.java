/*
 * Handles the credit prompt's buttons: cancel only dismisses, while confirm opens a screen picked
 * by the host fragment's account status and then always dismisses.
 */
package com.cyratra.miju.ui;

import com.cyratra.miju.ui.broker.CreditResultUI_;
import com.cyratra.miju.ui.broker.CreditUI_;
import com.cyratra.miju.ui.common.TwoButtonDialog;
import com.cyratra.miju.ui.common.TwoButtonListener;

class CreditDialogListener implements TwoButtonListener {
	final HomeFragment homeFragment;
	private final TwoButtonDialog dialog;

	CreditDialogListener(HomeFragment homeFragment, TwoButtonDialog dialog) {
		this.homeFragment = homeFragment;
		this.dialog = dialog;
	}

	@Override
	public void onCancel() {
		dialog.dismiss();
	}

	@Override
	public void onConfirm() {
		// Status 0 opens the application form with the user's name, status 3 opens nothing, and
		// any other status opens the result screen.
		if (homeFragment.account.getApplyStatus() == 0) {
			CreditUI_.builder(homeFragment.getActivity())
					.withIsHome(1)
					.withRealName(homeFragment.user.name).launch();
		} else if (homeFragment.account.getApplyStatus() != 3) {
			CreditResultUI_.builder(homeFragment.getActivity()).launch();
		}
		dialog.dismiss();
	}
}
