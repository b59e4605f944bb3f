/*
 * Connects an InputDialog to the company screen. Cancelling closes the dialog, and confirming
 * returns the typed company name to the caller and leaves the screen.
 */
package com.cyratra.miju.ui.broker;

import android.content.Intent;

import com.cyratra.miju.ui.common.InputDialog;
import com.cyratra.miju.ui.common.InputDialogCallback;

class CompanyDialogListener
    implements InputDialogCallback
{


    final CompanyUI ui;
    private final InputDialog dialog;

    CompanyDialogListener(CompanyUI companyactivity, InputDialog inputdialog) {
        ui = companyactivity;
        dialog = inputdialog;
    }

    @Override
    public void onCancel() {
        dialog.dismiss();
    }

    /**
     * onConfirm returns the typed name with code 101 and no companyId; onCancel only dismisses.
     */
    @Override
    public void onConfirm() {
        // The text is passed on without checks, so an empty input comes back as an empty company
        // string.
        String company = dialog.getInputText();
        Intent intent = new Intent();
        intent.putExtra("company", company);
        ui.setResult(101, intent);
        ui.onBackPressed();
        dialog.dismiss();
    }
}
