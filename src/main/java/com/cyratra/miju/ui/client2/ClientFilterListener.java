/*
 * Handles the filter dialog's three choices. Each one dismisses the dialog, writes the name-order
 * preference and then sets the filter: filter 0 with name order on for option 1, and filter 2 or 3
 * with name order off for the other two.
 */
package com.cyratra.miju.ui.client2;

import com.cyratra.miju.ui.common.ReversedSheetCallback;
import com.cyratra.miju.ui.common.TripleButtonAltDialog;

class ClientFilterListener
    implements ReversedSheetCallback
{

    final BaseClientListFragment owner;
    private final TripleButtonAltDialog dialog;

    ClientFilterListener(BaseClientListFragment baseclientlistfragment, TripleButtonAltDialog triplebuttonaltdialog) {
        owner = baseclientlistfragment;
        dialog = triplebuttonaltdialog;
    }

    @Override
    public void onOption3() {
        dialog.dismiss();
        // Written before setFilterType, because NewClientFragment.refreshList reads this
        // preference when it picks the query order.
        owner.prefs.isOrderTypeName().put(false);
        owner.setFilterType(3);
    }

    @Override
    public void onOption2() {
        dialog.dismiss();
        owner.prefs.isOrderTypeName().put(false);
        owner.setFilterType(2);
    }

    @Override
    public void onOption1() {
        dialog.dismiss();
        owner.prefs.isOrderTypeName().put(true);
        owner.setFilterType(0);
    }
}
