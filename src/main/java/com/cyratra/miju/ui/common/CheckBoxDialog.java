/*
 * Builds a full-width bottom sheet holding a check box and two buttons, and sends taps to a
 * CheckBoxDialogCallback through two listener classes. The callback methods carry no check state;
 * that is available through the public checkBox field. The view with id closeButton fires onOk and
 * cancelButton fires onCancel; both are ignored until setCallback runs.
 */
package com.cyratra.miju.ui.common;

import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;

import com.cyratra.miju.R;

public class CheckBoxDialog extends BaseDialog {
    public CheckBox checkBox;
    CheckBoxDialogCallback callback;
    private Button cancelButton;
    private Button okButton;

    public CheckBoxDialog(Context context) {
        super(context, R.style.DefaultTheme);
        setContentView(R.layout.modal_check_box);
        okButton = (Button) findViewById(R.id.closeButton);
        cancelButton = (Button) findViewById(R.id.cancelButton);
        checkBox = (CheckBox) findViewById(R.id.checkBox);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        android.view.WindowManager.LayoutParams windowlayoutparams = window.getAttributes();
        windowlayoutparams.height = -2;
        windowlayoutparams.width = -1;
        window.setAttributes(windowlayoutparams);
        okButton.setOnClickListener(new CheckBoxOkListener(this));
        cancelButton.setOnClickListener(new CheckBoxCancelListener(this));
    }

    public void setCallback(CheckBoxDialogCallback checkboxdialogcallback) {
        callback = checkboxdialogcallback;
    }
}
