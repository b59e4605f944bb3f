package com.cyratra.miju.ui.profile;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the counter at 30 minus the trimmed signature length, the same count setupViews shows.
 */
class EditSignatureTextWatcher implements TextWatcher {

    final EditSignatureUI ui;

    EditSignatureTextWatcher(EditSignatureUI ui) {
        this.ui = ui;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        String text = editable.toString().trim();
        // For example, "  hi " trims to 2 characters and shows 28. Text longer than 30 shows a
        // negative count.
        ui.counterView.setText("" + (30 - text.length()));

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
