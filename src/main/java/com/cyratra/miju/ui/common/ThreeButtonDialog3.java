/*
 * Builds a full-width bottom sheet with close, save and delete buttons, each with its own listener
 * that forwards to a ThreeButtonCallback2. The mapping does not follow declaration order: close
 * fires onFirst, delete fires onSecond and save fires onThird. Each listener reads the callback
 * field at click time and skips the call when it is null.
 */
package com.cyratra.miju.ui.common;

import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.widget.Button;

import com.cyratra.miju.R;

public class ThreeButtonDialog3 extends BaseDialog {
    ThreeButtonCallback2 callback;
    private Button closeButton;
    private Button deleteButton;
    private Button saveButton;

    public ThreeButtonDialog3(Context context) {
        super(context, R.style.DefaultTheme);
        setContentView(R.layout.modal_three_button);
        closeButton = (Button) findViewById(R.id.closeButton);
        saveButton = (Button) findViewById(R.id.saveButton);
        deleteButton = (Button) findViewById(R.id.deleteButton);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        android.view.WindowManager.LayoutParams windowlayoutparams = window.getAttributes();
        windowlayoutparams.height = -2;
        windowlayoutparams.width = -1;
        window.setAttributes(windowlayoutparams);
        closeButton.setOnClickListener(new ThreeButtonFirstListener(this));
        // Save is bound to the third-event listener, so it raises onThird.
        saveButton.setOnClickListener(new ThreeButtonThirdListener(this));
        deleteButton.setOnClickListener(new ThreeButtonSecondListener(this));
    }

    public void setCallback(ThreeButtonCallback2 threebuttoncallback2) {
        callback = threebuttoncallback2;
    }
}
