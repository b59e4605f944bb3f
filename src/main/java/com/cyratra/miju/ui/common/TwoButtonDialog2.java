/*
 * Inflates the two-button layout, finds the buttons by ids confirmAction and cancelAction plus the
 * message text, and anchors the window at the bottom at full width and content height. Two
 * listener classes hold this dialog and read its callback field on every click, so setCallback can
 * be called at any time and taps before it are dropped. messageView is package-private, so its
 * text can be set only from this package.
 */
package com.cyratra.miju.ui.common;

import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.cyratra.miju.R;

/**
 * Bottom sheet with a message and two buttons; confirm reports onFirst, cancel reports onSecond.
 */
public class TwoButtonDialog2 extends BaseDialog {
    private Button cancelButton;
    private Button confirmButton;
    TwoButtonDialogCallback callback;
    TextView messageView;

    public TwoButtonDialog2(Context context) {
        super(context, R.style.DefaultTheme);
        setContentView(R.layout.modal_two_button);
        confirmButton = (Button) findViewById(R.id.confirmAction);
        cancelButton = (Button) findViewById(R.id.cancelAction);
        messageView = (TextView) findViewById(R.id.message);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        android.view.WindowManager.LayoutParams windowlayoutparams = window.getAttributes();
        windowlayoutparams.height = -2;
        windowlayoutparams.width = -1;
        window.setAttributes(windowlayoutparams);
        confirmButton.setOnClickListener(new TwoButtonDialogConfirmListener(this));
        cancelButton.setOnClickListener(new TwoButtonDialogCancelListener(this));
    }

    public void setCallback(TwoButtonDialogCallback twobuttondialogcallback) {
        callback = twobuttondialogcallback;
    }
}
