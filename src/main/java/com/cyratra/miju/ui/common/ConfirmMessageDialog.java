/*
 * Builds a full-width bottom sheet with a message text and two buttons. Through two listener
 * classes, confirmAction goes to onConfirm and cancelAction goes to onCancel of a
 * ConfirmMessageCallback. messageView is package-private and has no setter here, so only code in
 * this package can set its text. The listeners read the callback field on each click, and taps are
 * ignored until setCallback is called.
 */
package com.cyratra.miju.ui.common;

import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.cyratra.miju.R;

public class ConfirmMessageDialog extends BaseDialog {
    private Button cancelButton;
    private Button confirmButton;
    ConfirmMessageCallback callback;
    TextView messageView;

    public ConfirmMessageDialog(Context context) {
        super(context, R.style.DefaultTheme);
        setContentView(R.layout.modal_confirm_message);
        confirmButton = (Button) findViewById(R.id.confirmAction);
        cancelButton = (Button) findViewById(R.id.cancelAction);
        messageView = (TextView) findViewById(R.id.message);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        android.view.WindowManager.LayoutParams windowlayoutparams = window.getAttributes();
        windowlayoutparams.height = -2;
        windowlayoutparams.width = -1;
        window.setAttributes(windowlayoutparams);
        confirmButton.setOnClickListener(new ConfirmMessageConfirmListener(this));
        cancelButton.setOnClickListener(new ConfirmMessageCancelListener(this));
    }

    public void setCallback(ConfirmMessageCallback confirmmessagecallback) {
        callback = confirmmessagecallback;
    }
}
