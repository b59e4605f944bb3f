/*
 * Passes the trimmed text of the search box to PropertySelectUI.searchProperties after every edit;
 * the two earlier callbacks are left empty.
 */
package com.cyratra.miju.ui.find;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Watches the property search box: each non-empty text starts a suggestion search.
 */
class FindFragmentBuilder implements TextWatcher {

    final PropertySelectUI ui;

    FindFragmentBuilder(PropertySelectUI ui) {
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
        // Trimming makes blank input count as empty, so clearing the box or typing only spaces
        // makes no call.
        String text = s.toString().trim();
        if (text.length() > 0) {
            ui.searchProperties(text);
        }
    }
}
