/*
 * Edits the Editable itself after each change, so the field never keeps more than two digits after
 * its first dot.
 */
package com.cyratra.miju.ui.house;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the offered price to at most two decimal places, so "35.125" is cut to "35.12".
 */
class PriceTextWatcher implements TextWatcher {

    final SendHouseDelegateRequestUI ui;

    PriceTextWatcher(SendHouseDelegateRequestUI ui) {
        this.ui = ui;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        String text = editable.toString();
        int dot = text.indexOf('.');
        // For "35.125" the dot is at 2 and 6 - 2 - 1 = 3 digits follow it, more than 2, so
        // everything from index 5 on is deleted.
        if (dot >= 0 && text.length() - dot - 1 > 2) {
            // The delete runs this watcher again, and that pass finds two decimals and stops.
            editable.delete(dot + 3, editable.length());
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
