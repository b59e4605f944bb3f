/*
 * Builds a full-width bottom sheet with six buttons that share one listener. The listener tells
 * them apart by identity and calls the matching method of a SixButtonDialogCallback. The button
 * fields are package-private so that listener can compare against them, and the callback field is
 * read at each click, so setCallback can come after construction.
 */
package com.cyratra.miju.ui.common;

import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.widget.Button;

import com.cyratra.miju.R;

import java.util.ArrayList;

public class SixButtonDialog extends BaseDialog {
    SixButtonDialogCallback callback;
    Button fifthButton;
    Button firstButton;
    Button fourthButton;
    Button secondButton;
    Button sixthButton;
    Button thirdButton;

    public SixButtonDialog(Context context) {
        super(context, R.style.DefaultTheme);
        setContentView(R.layout.modal_six_button);
        firstButton = (Button) findViewById(R.id.firstButton);
        secondButton = (Button) findViewById(R.id.secondButton);
        thirdButton = (Button) findViewById(R.id.thirdButton);
        fourthButton = (Button) findViewById(R.id.fourthButton);
        fifthButton = (Button) findViewById(R.id.fifthButton);
        sixthButton = (Button) findViewById(R.id.sixthButton);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        android.view.WindowManager.LayoutParams windowlayoutparams = window.getAttributes();
        // -2 is WRAP_CONTENT and -1 is MATCH_PARENT.
        windowlayoutparams.height = -2;
        windowlayoutparams.width = -1;
        window.setAttributes(windowlayoutparams);
        // One shared instance is enough because onClick compares the clicked view against the
        // owner's fields.
        SixButtonDialogClickListener sixbuttondialogclicklistener = new SixButtonDialogClickListener(this);
        // Built only to attach that listener in one loop; the list is not kept.
        ArrayList arraylist = new ArrayList();
        arraylist.add(firstButton);
        arraylist.add(secondButton);
        arraylist.add(thirdButton);
        arraylist.add(fourthButton);
        arraylist.add(fifthButton);
        arraylist.add(sixthButton);
        int i = arraylist.size();
        for (int j = 0; j < i; j++) {
            Button button = (Button) arraylist.get(j);
            button.setOnClickListener(sixbuttondialogclicklistener);
        }

    }

    public void setCallback(SixButtonDialogCallback sixbuttondialogcallback) {
        callback = sixbuttondialogcallback;
    }
}
