/*
 * Shared click handler for the triple-button sheet. It matches the clicked view by reference
 * against the owner's three button fields and calls the matching callback method. It does nothing
 * when the callback is null or no field matches.
 */
package com.cyratra.miju.ui.common;

import android.view.View;

final class TripleButtonDialogClickListener implements android.view.View.OnClickListener {
    final TripleButtonDialog owner;

    TripleButtonDialogClickListener(TripleButtonDialog triplebuttondialog) {
        owner = triplebuttondialog;
    }

    public void onClick(View v) {
        if (owner.callback != null) {
            if (v == owner.firstButton) {
                owner.callback.onFirst();
            } else if (v == owner.secondButton) {
                owner.callback.onSecond();
            } else if (v == owner.thirdButton) {
                owner.callback.onThird();
            }
        }
    }
}
