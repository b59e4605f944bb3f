/*
 * Callback for HouseTagQueryBaseFragment's three-option sheet. Every option dismisses the sheet.
 * Option one sorts and refreshes the statistics list, option two calls loadStatistics with 1, and
 * option three only closes. Both actions reach listFragment through the fragment, so its initViews
 * must have run.
 */
package com.cyratra.miju.ui;

import com.cyratra.miju.ui.common.ThreeButtonSecondSheet;
import com.cyratra.miju.ui.common.ThreeButtonSecondSheetCallback;

class HouseTagQueryDialogListener implements ThreeButtonSecondSheetCallback {
    HouseTagQueryDialogListener(final HouseTagQueryBaseFragment outer, final ThreeButtonSecondSheet dialog) {
        this.outer = outer;
        this.dialog = dialog;
    }
    
    private final ThreeButtonSecondSheet dialog;
    
    final HouseTagQueryBaseFragment outer;
    
    /**
     * @see com.cyratra.miju.ui.common.ThreeButtonSecondSheetCallback#onOption3()
     */
    @Override
    public void onOption3() {
        this.dialog.dismiss();
    }

    /**
     * @see com.cyratra.miju.ui.common.ThreeButtonSecondSheetCallback#onOption2()
     */
    @Override
    public void onOption2() {
        this.dialog.dismiss();
        outer.listFragment.loadStatistics(1);
    }

    /**
     * @see com.cyratra.miju.ui.common.ThreeButtonSecondSheetCallback#onOption1()
     */
    @Override
    public void onOption1() {
        this.dialog.dismiss();
        this.outer.listFragment.sortAndRefresh();
    }
}
