/*
 * Maps the six buttons of the sort dialog to orders: first is last update, second is price high to
 * low, third is price low to high, fourth is area large to small, and fifth is area small to
 * large. Each of these dismisses the dialog, assigns owner.sortOrder and then calls owner.reload.
 * The sixth button only dismisses.
 */
package com.cyratra.miju.ui.house;

import com.cyratra.miju.enums.SortType;
import com.cyratra.miju.ui.common.SixButtonDialog;
import com.cyratra.miju.ui.common.SixButtonDialogCallback;

class SortChoiceListener implements SixButtonDialogCallback {
    final HouseByQueryUI owner;

    private final SixButtonDialog sortDialog;

    SortChoiceListener(HouseByQueryUI houseByQueryUI, SixButtonDialog sortDialog) {
        this.owner = houseByQueryUI;
        this.sortDialog = sortDialog;
    }

    @Override
	public void onFourth() {
        sortDialog.dismiss();
        owner.sortOrder = SortType.AREA_LARGE_TO_SMALL;
        owner.reload();
	}

    @Override
	public void onFifth() {
        sortDialog.dismiss();
        owner.sortOrder = SortType.AREA_SMALL_TO_LARGE;
        owner.reload();
	}

    @Override
	public void onSixth() {
        // sortOrder stays as it was, and no reload happens.
        sortDialog.dismiss();
	}

    @Override
	public void onFirst() {
        sortDialog.dismiss();
        owner.sortOrder = SortType.LAST_UPDATE;
        owner.reload();
	}

    @Override
	public void onSecond() {
        // 价格高低
        sortDialog.dismiss();
        owner.sortOrder = SortType.PRICE_UP_TO_DOWN;
        owner.reload();
	}

    @Override
	public void onThird() {
        // 价格低高
        sortDialog.dismiss();
        owner.sortOrder = SortType.PRICE_DOWN_TO_UP;
        owner.reload();
		
	}

}
