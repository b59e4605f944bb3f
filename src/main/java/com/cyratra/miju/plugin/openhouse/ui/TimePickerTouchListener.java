/*
 * Touch listener for an EditText. It lets the field handle each touch while its input type is
 * temporarily TYPE_NULL, then restores the original input type and moves the cursor to the end of
 * the text. Returning true consumes the event.
 */
package com.cyratra.miju.plugin.openhouse.ui;

import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

class TimePickerTouchListener
    implements View.OnTouchListener
{

    final OpenHouseTimeUI ui;

    TimePickerTouchListener(OpenHouseTimeUI ui) {
        this.ui = ui;
    }

    public boolean onTouch(View view, MotionEvent event) {
        EditText edt = ((EditText) view);
        int inType = edt.getInputType();
        edt.setInputType(InputType.TYPE_NULL);
        edt.onTouchEvent(event);
        // The saved input type is restored right after the touch is handled, so the field keeps
        // its configured type for later input.
        edt.setInputType(inType);
        edt.setSelection(edt.getText().length());
        return true;
    }

}
