/*
 * Callback for HouseFrameFragment's six-button dialog. It maps the buttons to LAST_UPDATE,
 * PRICE_UP_TO_DOWN, PRICE_DOWN_TO_UP, AREA_LARGE_TO_SMALL and AREA_SMALL_TO_LARGE in order, and
 * the sixth cancels. Each sorting button dismisses the dialog, writes its order into the
 * fragment's shared sortOrder field, and then calls applySort to push it into listFragment.
 */
package com.cyratra.miju.ui;

import com.cyratra.miju.enums.SortType;
import com.cyratra.miju.ui.common.SixButtonDialog;
import com.cyratra.miju.ui.common.SixButtonDialogCallback;

class HouseFrameSortListener implements SixButtonDialogCallback {
    HouseFrameSortListener(final HouseFrameFragment outer, final SixButtonDialog dialog) {
		this.outer = outer;
        this.dialog = dialog;
        
    }

    private final SixButtonDialog dialog;
    
    final HouseFrameFragment outer;

    /**
     * @see com.cyratra.miju.ui.common.SixButtonDialogCallback#onFourth()
     */
    @Override
    public void onFourth() {
        this.dialog.dismiss();
        outer.sortOrder = SortType.AREA_LARGE_TO_SMALL;
        applySort();
    }

    /**
     * @see com.cyratra.miju.ui.common.SixButtonDialogCallback#onFifth()
     */
    @Override
    public void onFifth() {
        this.dialog.dismiss();
        outer.sortOrder = SortType.AREA_SMALL_TO_LARGE;
        applySort();
    }

    /**
     * @see com.cyratra.miju.ui.common.SixButtonDialogCallback#onSixth()
     */
    @Override
    public void onSixth() {
        // Cancel: no sort order is stored and the list keeps its current order.
        this.dialog.dismiss();
    }

    /**
     * @see com.cyratra.miju.ui.common.SixButtonDialogCallback#onFirst()
     */
    @Override
    public void onFirst() {
        this.dialog.dismiss();
        outer.sortOrder = SortType.LAST_UPDATE;
        applySort();
    }

    /**
     * @see com.cyratra.miju.ui.common.SixButtonDialogCallback#onSecond()
     */
    @Override
    public void onSecond() {
        this.dialog.dismiss();
        outer.sortOrder = SortType.PRICE_UP_TO_DOWN;
        applySort();
    }

    /**
     * Uses the fragment's sortOrder instead of a parameter, so every caller assigns that field
     * before calling, as each sorting button above does.
     */
    public void applySort() {
    	outer.listFragment.setSortType(outer.sortOrder);
    }

    /**
     * @see com.cyratra.miju.ui.common.SixButtonDialogCallback#onThird()
     */
    @Override
    public void onThird() {
        this.dialog.dismiss();
        outer.sortOrder = SortType.PRICE_DOWN_TO_UP;
        applySort();
    }
}
