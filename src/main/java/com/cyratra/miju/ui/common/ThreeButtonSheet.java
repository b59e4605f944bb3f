/*
 * Shows a three-button sheet anchored at the bottom of the screen at full width. All three buttons
 * share one listener, which reports the first, second and third buttons as onOption2, onOption3
 * and onOption1 to the callback set through setCallback.
 */
package com.cyratra.miju.ui.common;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.cyratra.miju.R;

import java.util.ArrayList;

public class ThreeButtonSheet extends BaseDialog {
    ThreeButtonSheetCallback callback;
    Button firstButton;
    Button secondButton;
    Button thirdButton;

    public ThreeButtonSheet(Context context) {
        super(context, R.style.Theme_Dialog_Translucent_without_title);
        setContentView(R.layout.three_button_sheet_dialog_layout);
        this.firstButton = (Button) findViewById(2131100085);
        this.secondButton = (Button) findViewById(2131100088);
        this.thirdButton = (Button) findViewById(2131100095);
        Window dialogWindow = getWindow();
        // Gravity 80 is Gravity.BOTTOM, and -2 and -1 are WRAP_CONTENT and MATCH_PARENT, so the
        // sheet spans the width and fits its content.
        dialogWindow.setGravity(80);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.height = -2;
        lp.width = -1;
        dialogWindow.setAttributes(lp);
        // One listener can serve all three buttons because it compares the clicked view with these
        // fields, so the fields must be assigned before any click.
        View.OnClickListener listener = new ThreeButtonSheetClickListener(this);
        ArrayList<Button> array = new ArrayList();
        array.add(this.firstButton);
        array.add(this.secondButton);
        array.add(this.thirdButton);
        int size = array.size();
        for (int i = 0; i < size; i++) {
            ((Button) array.get(i)).setOnClickListener(listener);
        }
    }

    public void setCallback(ThreeButtonSheetCallback callback) {
        this.callback = callback;
    }
}
