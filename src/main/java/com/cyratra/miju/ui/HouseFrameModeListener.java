/*
 * Callback for HouseFrameFragment's three-button dialog. The first two buttons dismiss it, store
 * PHOTO or SUMARRY as the fragment's displayMode, and push that mode to listFragment. The third
 * button only dismisses.
 */
package com.cyratra.miju.ui;

import com.cyratra.miju.enums.DisplayMode;
import com.cyratra.miju.ui.common.TripleButtonDialog;
import com.cyratra.miju.ui.common.TripleButtonDialogCallback;

class HouseFrameModeListener implements TripleButtonDialogCallback {
    HouseFrameModeListener(final HouseFrameFragment outer, final TripleButtonDialog dialog) {
		this.outer = outer;
        this.dialog = dialog;
    }

    private final TripleButtonDialog dialog;
    
    final HouseFrameFragment outer;

    /**
     * @see com.cyratra.miju.ui.common.TripleButtonDialogCallback#onThird()
     */
    @Override
    public void onThird() {
        this.dialog.dismiss();
    }

    /**
     * Reads displayMode from the fragment instead of taking a parameter, so callers set the field
     * first. listFragment must already exist.
     */
    public void refreshList() {
    	outer.listFragment.setViewMode(this.outer.displayMode);
    }

    /**
     * @see com.cyratra.miju.ui.common.TripleButtonDialogCallback#onFirst()
     */
    @Override
    public void onFirst() {
        this.dialog.dismiss();
        this.outer.displayMode = DisplayMode.PHOTO;
    	refreshList();
    }

    /**
     * @see com.cyratra.miju.ui.common.TripleButtonDialogCallback#onSecond()
     */
    @Override
    public void onSecond() {
        this.dialog.dismiss();
        this.outer.displayMode = DisplayMode.SUMARRY;
    	refreshList();
    }
}
