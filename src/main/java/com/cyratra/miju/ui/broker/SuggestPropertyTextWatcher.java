package com.cyratra.miju.ui.broker;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Asks for property suggestions each time the trimmed search text changes and is not empty.
 */
class SuggestPropertyTextWatcher implements TextWatcher {

    final SuggestPropertyUI ui;

    SuggestPropertyTextWatcher(SuggestPropertyUI ui) {
        this.ui = ui;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        String text = editable.toString().trim();
        if (text.length() > 0) {
            // Unlike CompanySearchTextWatcher, emptying the box sends nothing, so the last
            // suggestions stay.
            ui.queryProperties(text);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
