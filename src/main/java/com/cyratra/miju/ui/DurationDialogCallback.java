/*
 * Handles the four choices of the duration sheet, and every option follows the same steps. It
 * turns its option index into a time span with getDurationMillis and reloads the selected tab's
 * list with it. It stores the index plus one as the wash-time preference and unpresses the other
 * three buttons. Then it resets the client list page to 0 and dismisses the sheet.
 */
package com.cyratra.miju.ui;

import com.cyratra.miju.ui.common.FourOptionSheet;
import com.cyratra.miju.ui.common.FourOptionSheetCallback;

class DurationDialogCallback implements FourOptionSheetCallback {
	final FindFragment fragment;

	private final FourOptionSheet dialog;

	DurationDialogCallback(final FindFragment fragment,
			final FourOptionSheet dialog) {
		this.fragment = fragment;
		this.dialog = dialog;
	}

	@Override
	public void onOption1() {
		// Option one is index 0, which getDurationMillis maps to 3,600,000 ms (one hour); the
		// preference then stores 1.
		long timeFrame = fragment.getDurationMillis(0);
		fragment.refreshCurrentFragment(timeFrame);
		fragment.preferences.washTimeType().put(1);
		// Only the other three buttons are unpressed; the chosen button keeps the state the sheet
		// gave it.
		dialog.optionTwoButton.setPressed(false);
		dialog.optionThreeButton.setPressed(false);
		dialog.optionFourButton.setPressed(false);
		fragment.clientListFragment.setPageIndex(0);
		dialog.dismiss();
	}

	@Override
	public void onOption2() {
		long timeFrame = fragment.getDurationMillis(1);
		fragment.refreshCurrentFragment(timeFrame);
		fragment.preferences.washTimeType().put(2);
		dialog.optionOneButton.setPressed(false);
		dialog.optionThreeButton.setPressed(false);
		dialog.optionFourButton.setPressed(false);
		fragment.clientListFragment.setPageIndex(0);
		dialog.dismiss();
	}

	@Override
	public void onOption3() {
		long timeFrame = fragment.getDurationMillis(2);
		fragment.refreshCurrentFragment(timeFrame);
		fragment.preferences.washTimeType().put(3);
		dialog.optionOneButton.setPressed(false);
		dialog.optionTwoButton.setPressed(false);
		dialog.optionFourButton.setPressed(false);
		fragment.clientListFragment.setPageIndex(0);
		dialog.dismiss();
	}

	@Override
	public void onOption4() {
		long timeFrame = fragment.getDurationMillis(3);
		fragment.refreshCurrentFragment(timeFrame);
		fragment.preferences.washTimeType().put(4);
		dialog.optionOneButton.setPressed(false);
		dialog.optionTwoButton.setPressed(false);
		dialog.optionThreeButton.setPressed(false);
		fragment.clientListFragment.setPageIndex(0);
		dialog.dismiss();
	}
}
