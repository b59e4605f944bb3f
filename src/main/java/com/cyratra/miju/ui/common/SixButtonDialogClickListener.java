/*
 * Shared click handler for all six buttons of the six-button sheet; it matches the clicked view by
 * reference against the owner's button fields and calls the same-numbered callback method.
 */
package com.cyratra.miju.ui.common;

import android.view.View;

final class SixButtonDialogClickListener implements android.view.View.OnClickListener {
    final SixButtonDialog owner;

    SixButtonDialogClickListener(SixButtonDialog sixbuttondialog) {
        owner = sixbuttondialog;
    }

    public void onClick(View v) {
        // A null callback drops the click, and a view that matches none of the six calls nothing.
        if (owner.callback != null) {
            if (v == owner.firstButton) {
                owner.callback.onFirst();
            } else if (v == owner.secondButton) {
                owner.callback.onSecond();
            } else if (v == owner.thirdButton) {
                owner.callback.onThird();
            } else if (v == owner.fourthButton) {
                owner.callback.onFourth();
            } else if (v == owner.fifthButton) {
                owner.callback.onFifth();
            } else if (v == owner.sixthButton) {
                owner.callback.onSixth();
            }
        }
    }
}
