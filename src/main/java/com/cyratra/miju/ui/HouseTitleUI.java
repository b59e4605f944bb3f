/*
 * Screen with one title field, filled from the title extra when one is passed; save returns the
 * trimmed text and then leaves as Back does.
 */
package com.cyratra.miju.ui;

import android.content.Intent;
import android.widget.EditText;

import com.cyratra.miju.R;
import com.cyratra.miju.ui.base.BaseActivity;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

/**
 * Edits a house title and returns it to the caller under "title".
 */
@EActivity(R.layout.ui_house_title)
public class HouseTitleUI extends BaseActivity {

    @Extra
    String title;

    @ViewById(R.id.titleEdit)
    EditText titleEdit;

    @AfterViews
    void initViews() {
        // Without the extra, the field keeps whatever text the layout gives it.
        if (title != null) {
            titleEdit.setText(title);
        }
    }

    @Click(R.id.cancelButton)
    void onBackClick() {
        onBackPressed();
    }

    @Click(R.id.saveButton)
    void onConfirmClick() {
        Intent data = new Intent();
        data.putExtra("title", titleEdit.getText().toString().trim());
        // The result is set before onBackClick so it is already in place if Back closes the
        // screen.
        setResult(RESULT_OK, data);
        onBackClick();
    }
}
