/*
 * Builds a full-width bottom sheet from the two-button action layout. The view found by id
 * closeButton, held as okButton, fires onOk, and cancelButton fires onCancel on a
 * TwoButtonActionCallback. Both listeners read the callback field at click time, so taps before
 * setCallback do nothing. The window params -2 and -1 are WRAP_CONTENT height and MATCH_PARENT
 * width.
 */
package com.cyratra.miju.ui.common;

import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.widget.Button;

import com.cyratra.miju.R;

public class TwoButtonActionDialog extends BaseDialog {
    private Button cancelButton;
    TwoButtonActionCallback callback;
    private Button okButton;

    public TwoButtonActionDialog(Context context) {
        super(context, R.style.DefaultTheme);
        setContentView(R.layout.modal_two_button_action);
        okButton = (Button) findViewById(R.id.closeButton);
        cancelButton = (Button) findViewById(R.id.cancelButton);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        android.view.WindowManager.LayoutParams windowlayoutparams = window.getAttributes();
        windowlayoutparams.height = -2;
        windowlayoutparams.width = -1;
        window.setAttributes(windowlayoutparams);
        okButton.setOnClickListener(new TwoButtonActionOkListener(this));
        cancelButton.setOnClickListener(new TwoButtonActionCancelListener(this));
    }

    public void setCallback(TwoButtonActionCallback twobuttonactioncallback) {
        callback = twobuttonactioncallback;
    }
}
