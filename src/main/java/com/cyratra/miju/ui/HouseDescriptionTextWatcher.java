/*
 * TextWatcher whose only active callback, afterTextChanged, rewrites the screen's countText after
 * each edit; the other two callbacks do nothing.
 */
package com.cyratra.miju.ui;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the description screen's counter at the number of characters left of 300.
 */
class HouseDescriptionTextWatcher implements TextWatcher {
    final HouseDescriptionUI ui;

    HouseDescriptionTextWatcher(HouseDescriptionUI ui) {
        this.ui = ui;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // A text of length 12 shows "288"; past 300 characters the count goes negative, so 305
        // shows "-5".
        this.ui.countText.setText("" + (300 - s.length()));
    }
}
