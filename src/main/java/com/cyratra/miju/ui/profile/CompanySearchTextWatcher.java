package com.cyratra.miju.ui.profile;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Searches companies as the user types; clearing the text brings back the local list.
 */
class CompanySearchTextWatcher implements TextWatcher {

    final EditCompanyUI ui;

    CompanySearchTextWatcher(EditCompanyUI ui) {
        this.ui = ui;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        String text = editable.toString().trim();
        // Every change with non-blank text starts a new search on the trimmed text.
        if (text.length() > 0) {
            ui.searchCompanies(text);
        } else {
            // The item listener reads listAdapter again once companyAdapter is cleared.
            ui.companyAdapter = null;
            ui.loadCompanies();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
