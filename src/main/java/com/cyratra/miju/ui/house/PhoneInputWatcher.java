package com.cyratra.miju.ui.house;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Starts the broker lookup as soon as a full 11-digit phone number has been typed.
 */
class PhoneInputWatcher implements TextWatcher {

    final SendHouseBrokerUI ui;

    PhoneInputWatcher(SendHouseBrokerUI ui) {
        this.ui = ui;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Fires only when the trimmed text is exactly 11 characters. Each edit that lands on 11
        // searches again.
        if (editable.toString().trim().length() == 11) {
            ui.onSearchClick();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
