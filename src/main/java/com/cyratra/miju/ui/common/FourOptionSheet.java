/*
 * Shows a four-button sheet pinned to the bottom of the screen at full width. The constructor
 * looks up the buttons, marks one as pressed from the stored washTimeType preference, and attaches
 * one listener to each button. Each listener reads the callback field when clicked, so setCallback
 * may be called after construction. Clicks made before that do nothing.
 */
package com.cyratra.miju.ui.common;

import android.content.Context;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.cyratra.miju.R;
import com.cyratra.miju.app.MBApplication;
import com.cyratra.miju.prefs.MijuPreferences;

public class FourOptionSheet extends BaseDialog {
    /**
     * Package-visible so the four click listeners can read it; it is null until setCallback is
     * called.
     */
    FourOptionSheetCallback callback;
    public Button optionFourButton;
    public Button optionOneButton;
    public MijuPreferences settings;
    public Button optionThreeButton;
    public Button optionTwoButton;

    public FourOptionSheet(Context context) {
        super(context, R.style.Theme_Dialog_Translucent_without_title);
        setContentView(R.layout.four_option_sheet_dialog_layout);
        Context appContext = MBApplication.getInstance().getBaseContext();
        // Preferences are opened on the application's base context, not on the dialog's context.
        this.settings = new MijuPreferences(appContext);
        this.optionOneButton = (Button) findViewById(2131100119);
        this.optionTwoButton = (Button) findViewById(2131100120);
        this.optionThreeButton = (Button) findViewById(2131100121);
        this.optionFourButton = (Button) findViewById(R.id.four_option);
        Window dialogWindow = getWindow();
        // Gravity 80 is Gravity.BOTTOM; height -2 and width -1 are WRAP_CONTENT and MATCH_PARENT.
        dialogWindow.setGravity(80);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.height = -2;
        lp.width = -1;
        dialogWindow.setAttributes(lp);
        // Exactly one button is marked pressed: 1 selects the first, 2 the second, 4 the fourth,
        // and any other value, such as 3, the third.
        if (this.settings.washTimeType().get() == 1) {
            this.optionOneButton.setPressed(true);
            this.optionTwoButton.setPressed(false);
            this.optionThreeButton.setPressed(false);
            this.optionFourButton.setPressed(false);
        } else if (this.settings.washTimeType().get() == 2) {
            this.optionOneButton.setPressed(false);
            this.optionTwoButton.setPressed(true);
            this.optionThreeButton.setPressed(false);
            this.optionFourButton.setPressed(false);
        } else if (this.settings.washTimeType().get() == 4) {
            this.optionOneButton.setPressed(false);
            this.optionTwoButton.setPressed(false);
            this.optionThreeButton.setPressed(false);
            this.optionFourButton.setPressed(true);
        } else {
            this.optionOneButton.setPressed(false);
            this.optionTwoButton.setPressed(false);
            this.optionThreeButton.setPressed(true);
            this.optionFourButton.setPressed(false);
        }
        this.optionOneButton.setOnClickListener(new FourOptionFirstClickListener(this));
        this.optionTwoButton.setOnClickListener(new FourOptionSecondClickListener(this));
        this.optionThreeButton.setOnClickListener(new FourOptionThirdClickListener(this));
        this.optionFourButton.setOnClickListener(new FourOptionFourthClickListener(this));
    }

    public void setCallback(FourOptionSheetCallback callback) {
        this.callback = callback;
    }
}
