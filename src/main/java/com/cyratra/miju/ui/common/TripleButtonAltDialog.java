/*
 * Builds a full-width bottom sheet from the alternate triple-button layout and attaches one shared
 * ReversedSheetClickListener, constructed with this dialog, to all three buttons. The ids do not
 * match the field names: secondButton is found by id thirdButton and thirdButton by id
 * fourthButton, so the layout must keep those ids. setCallback stores a ReversedSheetCallback in a
 * package-private field.
 */
package com.cyratra.miju.ui.common;

import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.widget.Button;

import com.cyratra.miju.R;

import java.util.ArrayList;

public class TripleButtonAltDialog extends BaseDialog {
    ReversedSheetCallback callback;
    Button firstButton;
    Button secondButton;
    Button thirdButton;

    public TripleButtonAltDialog(Context context) {
        super(context, R.style.DefaultTheme);
        setContentView(R.layout.modal_triple_button_alt);
        firstButton = (Button) findViewById(R.id.firstButton);
        secondButton = (Button) findViewById(R.id.thirdButton);
        thirdButton = (Button) findViewById(R.id.fourthButton);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        android.view.WindowManager.LayoutParams windowlayoutparams = window.getAttributes();
        // -2 is WRAP_CONTENT height and -1 is MATCH_PARENT width.
        windowlayoutparams.height = -2;
        windowlayoutparams.width = -1;
        window.setAttributes(windowlayoutparams);
        ReversedSheetClickListener reversedsheetclicklistener = new ReversedSheetClickListener(this);
        // The list exists only to attach the same listener in one loop.
        ArrayList arraylist = new ArrayList();
        arraylist.add(firstButton);
        arraylist.add(secondButton);
        arraylist.add(thirdButton);
        int i = arraylist.size();
        for (int j = 0; j < i; j++) {
            Button button = (Button) arraylist.get(j);
            button.setOnClickListener(reversedsheetclicklistener);
        }

    }

    public void setCallback(ReversedSheetCallback reversedsheetcallback) {
        callback = reversedsheetcallback;
    }
}
