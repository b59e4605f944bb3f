/*
 * Handles the three-button display dialog. The first button sets PHOTO mode and the second sets
 * SUMARRY mode; each dismisses the dialog, sets owner.viewMode and calls refreshList rather than
 * reload.
 */
package com.cyratra.miju.ui.house;

import com.cyratra.miju.enums.DisplayMode;
import com.cyratra.miju.ui.common.TripleButtonDialog;
import com.cyratra.miju.ui.common.TripleButtonDialogCallback;

class SortOptionListener implements TripleButtonDialogCallback {
    final HouseByQueryUI owner;

    private final TripleButtonDialog dialog;

    SortOptionListener(HouseByQueryUI houseByQueryUI, TripleButtonDialog dialog) {
        this.owner = houseByQueryUI;
        this.dialog = dialog;
    }

    @Override
	public void onThird() {
        // The third button leaves viewMode unchanged.
        dialog.dismiss();
	}

    @Override
	public void onFirst() {
        dialog.dismiss();
        owner.viewMode = DisplayMode.PHOTO;
        owner.refreshList();
	}

    @Override
	public void onSecond() {
        dialog.dismiss();
        owner.viewMode = DisplayMode.SUMARRY;
        owner.refreshList();
	}

}
