/*
 * Builds a full-width bottom sheet with three buttons that share one
 * TripleButtonDialogClickListener. That listener compares the clicked view with these fields and
 * calls onFirst, onSecond or onThird. The second and third fields are looked up by ids thirdButton
 * and fourthButton, so the layout must define those ids. The callback is read at each click, so
 * taps before setCallback are ignored.
 */
package com.cyratra.miju.ui.common;

import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.widget.Button;

import com.cyratra.miju.R;

import java.util.ArrayList;

public class TripleButtonDialog extends BaseDialog {
    TripleButtonDialogCallback callback;
    Button firstButton;
    Button secondButton;
    Button thirdButton;

    public TripleButtonDialog(Context context) {
        super(context, R.style.DefaultTheme);
        setContentView(R.layout.modal_triple_button);
        firstButton = (Button) findViewById(R.id.firstButton);
        secondButton = (Button) findViewById(R.id.thirdButton);
        thirdButton = (Button) findViewById(R.id.fourthButton);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        android.view.WindowManager.LayoutParams windowlayoutparams = window.getAttributes();
        windowlayoutparams.height = -2;
        windowlayoutparams.width = -1;
        window.setAttributes(windowlayoutparams);
        TripleButtonDialogClickListener triplebuttondialogclicklistener = new TripleButtonDialogClickListener(this);
        // The list is used only to attach the shared listener in a loop.
        ArrayList arraylist = new ArrayList();
        arraylist.add(firstButton);
        arraylist.add(secondButton);
        arraylist.add(thirdButton);
        int i = arraylist.size();
        for (int j = 0; j < i; j++) {
            Button button = (Button) arraylist.get(j);
            button.setOnClickListener(triplebuttondialogclicklistener);
        }

    }

    public void setCallback(TripleButtonDialogCallback triplebuttondialogcallback) {
        callback = triplebuttondialogcallback;
    }
}
