/*
 * Shows a two-button sheet at the bottom of the screen at full width. The first button reports
 * onOption1 and the second, the cancel_option view, reports onOption2. The callback is read at
 * click time, so setCallback may come after construction.
 */
package com.cyratra.miju.ui.common;

import android.content.Context;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.cyratra.miju.R;

public class TwoButtonSheet extends BaseDialog {
    TwoButtonSheetCallback callback;
    private Button firstButton;
    private Button secondButton;

    public TwoButtonSheet(Context context) {
        super(context, R.style.Theme_Dialog_Translucent_without_title);
        setContentView(R.layout.two_button_sheet_dialog_layout);
        this.firstButton = (Button) findViewById(2131100090);
        this.secondButton = (Button) findViewById(R.id.cancel_option);
        Window dialogWindow = getWindow();
        // Gravity 80 is Gravity.BOTTOM; height -2 and width -1 are WRAP_CONTENT and MATCH_PARENT.
        dialogWindow.setGravity(80);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.height = -2;
        lp.width = -1;
        dialogWindow.setAttributes(lp);
        this.firstButton.setOnClickListener(new TwoButtonFirstClickListener(this));
        this.secondButton.setOnClickListener(new TwoButtonSecondClickListener(this));
    }

    public void setCallback(TwoButtonSheetCallback callback) {
        this.callback = callback;
    }
}
