/*
 * Screen with one price field: save puts the trimmed text into the result and then leaves as Back
 * does, and cancel only leaves as Back does.
 */
package com.cyratra.miju.ui;

import android.content.Intent;
import android.widget.EditText;

import com.cyratra.miju.R;
import com.cyratra.miju.ui.base.BaseActivity;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * Edits a house price and returns it to the caller under "price".
 */
@EActivity(R.layout.ui_house_price)
public class HousePriceUI extends BaseActivity {

    @ViewById(R.id.priceEdit)
    EditText priceEdit;

    @Click(R.id.cancelButton)
    void onBackClick() {
        onBackPressed();
    }

    @Click(R.id.saveButton)
    void onConfirmClick() {
        Intent data = new Intent();
        data.putExtra("price", priceEdit.getText().toString().trim());
        // The result is set before onBackClick so it is already in place if Back closes the
        // screen; an empty field still returns an empty string.
        setResult(RESULT_OK, data);
        onBackClick();
    }
}
