/*
 * Counts down on the reset password code button. Each tick shows the remaining whole seconds, and
 * when the count finishes the button gets its first label and drawable back.
 */
package com.cyratra.miju.ui.broker;

import android.os.CountDownTimer;

class CodeCountDownTimer extends CountDownTimer
{
    final ResetPasswordUI ui;

    public CodeCountDownTimer(ResetPasswordUI resetpassworduicode, long l, long l1)
    {   super(l, l1);
        ui = resetpassworduicode;
    }

    public void onFinish()
    {
        ui.codeButton.setText("获取验证码");
        ui.codeButton.setBackgroundDrawable(ui.getResources().getDrawable(2130837880));
    }

    public void onTick(long millisUntilFinished)
    {
        // Integer division truncates, so 4999 ms remaining shows as 4.
        ui.codeButton.setText((new StringBuilder(String.valueOf(millisUntilFinished / 1000L))).toString());
        ui.codeButton.setBackgroundDrawable(ui.getResources().getDrawable(2130837883));
    }
}
