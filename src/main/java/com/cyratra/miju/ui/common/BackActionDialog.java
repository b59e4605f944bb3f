/*
 * Builds a full-width bottom sheet from the back-action layout and routes its two buttons to a
 * BackActionCallback through two small listener classes. The listeners read the package-private
 * callback field on each click, so setCallback may come after construction, and taps before it do
 * nothing.
 */
package com.cyratra.miju.ui.common;

import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.widget.Button;

import com.cyratra.miju.R;

public class BackActionDialog extends BaseDialog {
    private Button cancelButton;
    BackActionCallback callback;
    private Button okButton;

    public BackActionDialog(Context context) {
        super(context, R.style.DefaultTheme);
        setContentView(R.layout.modal_back_action);
        okButton = (Button) findViewById(R.id.closeButton);
        cancelButton = (Button) findViewById(R.id.cancelButton);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        android.view.WindowManager.LayoutParams windowlayoutparams = window.getAttributes();
        // -2 is WRAP_CONTENT and -1 is MATCH_PARENT, so the sheet spans the screen width and is
        // only as tall as its content.
        windowlayoutparams.height = -2;
        windowlayoutparams.width = -1;
        window.setAttributes(windowlayoutparams);
        okButton.setOnClickListener(new BackActionConfirmListener(this));
        cancelButton.setOnClickListener(new BackActionCancelListener(this));
    }

    public void setCallback(BackActionCallback backactioncallback) {
        callback = backactioncallback;
    }
}
