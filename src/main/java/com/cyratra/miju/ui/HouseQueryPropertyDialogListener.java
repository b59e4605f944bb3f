/*
 * Callback for the three-option sheet that HouseQueryPropertyFragment opens from its filter
 * button. Every option dismisses the sheet first. Option one refreshes the list fragment's
 * properties, option two calls loadProperties with 1, and option three only closes. Both actions
 * go through the fragment's listFragment field, so its initViews must have run.
 */
package com.cyratra.miju.ui;

import com.cyratra.miju.ui.common.ThreeButtonSheet;
import com.cyratra.miju.ui.common.ThreeButtonSheetCallback;

class HouseQueryPropertyDialogListener implements ThreeButtonSheetCallback {
    HouseQueryPropertyDialogListener(final HouseQueryPropertyFragment outer, final ThreeButtonSheet dialog) {
        this.outer = outer;
        this.dialog = dialog;
    }
    
    private final ThreeButtonSheet dialog;
    
    final HouseQueryPropertyFragment outer;
    
    /**
     * @see com.cyratra.miju.ui.common.ThreeButtonSheetCallback#onOption3()
     */
    @Override
    public void onOption3() {
        this.dialog.dismiss();
    }

    /**
     * @see com.cyratra.miju.ui.common.ThreeButtonSheetCallback#onOption1()
     */
    @Override
    public void onOption1() {
        this.dialog.dismiss();
        outer.listFragment.refreshProperties();
    }

    /**
     * @see com.cyratra.miju.ui.common.ThreeButtonSheetCallback#onOption2()
     */
    @Override
    public void onOption2() {
        this.dialog.dismiss();
        outer.listFragment.loadProperties(1);
    }
}
