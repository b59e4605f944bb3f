/*
 * Builds the same bottom-sheet shape as the confirm-message dialog but from its own layout and
 * button ids: confirmTextButton fires onConfirm and cancelTextButton fires onCancel on a
 * ConfirmTextDialogCallback. The message view is package-private, so it is set only from within
 * this package. Window params -2 and -1 are WRAP_CONTENT height and MATCH_PARENT width. Both
 * listeners skip the call while no callback is set.
 */
package com.cyratra.miju.ui.common;

import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.cyratra.miju.R;

public class ConfirmTextDialog extends BaseDialog {
    private Button cancelButton;
    private Button confirmButton;
    ConfirmTextDialogCallback callback;
    TextView messageView;

    public ConfirmTextDialog(Context context) {
        super(context, R.style.DefaultTheme);
        setContentView(R.layout.modal_confirm_text);
        confirmButton = (Button) findViewById(R.id.confirmTextButton);
        cancelButton = (Button) findViewById(R.id.cancelTextButton);
        messageView = (TextView) findViewById(R.id.message);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        android.view.WindowManager.LayoutParams windowlayoutparams = window.getAttributes();
        windowlayoutparams.height = -2;
        windowlayoutparams.width = -1;
        window.setAttributes(windowlayoutparams);
        confirmButton.setOnClickListener(new ConfirmTextDialogConfirmListener(this));
        cancelButton.setOnClickListener(new ConfirmTextDialogCancelListener(this));
    }

    public void setCallback(ConfirmTextDialogCallback confirmtextdialogcallback) {
        callback = confirmtextdialogcallback;
    }
}
