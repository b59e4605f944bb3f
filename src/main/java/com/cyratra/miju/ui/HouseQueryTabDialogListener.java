/*
 * Callback for the alternate three-option sheet that HouseQueryPropertyFragment opens from its
 * mode button. Every option dismisses the sheet. Option one sets listFragment to SUMMARY display,
 * option two sets it to LIST, and option three only closes. The DisplayMode here is the client2
 * type, not the enums type that HouseFrameFragment uses.
 */
package com.cyratra.miju.ui;

import com.cyratra.miju.ui.client2.DisplayMode;
import com.cyratra.miju.ui.common.ReversedAltSheetCallback;
import com.cyratra.miju.ui.common.ThreeButtonAltSheet;

class HouseQueryTabDialogListener implements ReversedAltSheetCallback {
    HouseQueryTabDialogListener(final HouseQueryPropertyFragment outer, final ThreeButtonAltSheet dialog) {
        this.outer = outer;
        this.dialog = dialog;
    }
    
    private final ThreeButtonAltSheet dialog;
    
    final HouseQueryPropertyFragment outer;
    
    /**
     * @see com.cyratra.miju.ui.common.ReversedAltSheetCallback#onOption3()
     */
    @Override
    public void onOption3() {
        this.dialog.dismiss();
    }

    /**
     * @see com.cyratra.miju.ui.common.ReversedAltSheetCallback#onOption2()
     */
    @Override
    public void onOption2() {
        this.dialog.dismiss();
        outer.listFragment.setDisplayMode(DisplayMode.LIST);
    }

    /**
     * @see com.cyratra.miju.ui.common.ReversedAltSheetCallback#onOption1()
     */
    @Override
    public void onOption1() {
        this.dialog.dismiss();
        outer.listFragment.setDisplayMode(DisplayMode.SUMMARY);
    }
}
