/*
 * Builds a full-width bottom sheet from the cancel-ok layout and routes its two buttons to a
 * CancelOkCallback. The view found by id closeButton, held as okButton, fires onFirst, and
 * cancelButton fires onSecond. Each listener reads the callback field at click time, so taps
 * before setCallback are ignored.
 */
package com.cyratra.miju.ui.common;

import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.widget.Button;

import com.cyratra.miju.R;

public class CancelOkDialog extends BaseDialog {
    private Button cancelButton;
    CancelOkCallback callback;
    private Button okButton;

    public CancelOkDialog(Context context) {
        super(context, R.style.DefaultTheme);
        setContentView(R.layout.modal_cancel_ok);
        okButton = (Button) findViewById(R.id.closeButton);
        cancelButton = (Button) findViewById(R.id.cancelButton);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        android.view.WindowManager.LayoutParams windowlayoutparams = window.getAttributes();
        // -2 is WRAP_CONTENT height and -1 is MATCH_PARENT width.
        windowlayoutparams.height = -2;
        windowlayoutparams.width = -1;
        window.setAttributes(windowlayoutparams);
        okButton.setOnClickListener(new CancelOkFirstListener(this));
        cancelButton.setOnClickListener(new CancelOkSecondListener(this));
    }

    public void setCallback(CancelOkCallback cancelokcallback) {
        callback = cancelokcallback;
    }
}
