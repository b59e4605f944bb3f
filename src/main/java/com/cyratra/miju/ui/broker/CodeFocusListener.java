package com.cyratra.miju.ui.broker;

import android.view.View;

import com.cyratra.miju.api.result.BaseResult;

import org.androidannotations.api.BackgroundExecutor;

class CodeFocusListener
        implements android.view.View.OnFocusChangeListener
{
    final ResetPasswordUI ui;

    CodeFocusListener(ResetPasswordUI resetpassworduicode)
    {
        this.ui = resetpassworduicode;
    }

    /**
     * Checks the code when the input loses focus. Only err 1003 with ret 3 counts as a wrong code.
     * Any other reply marks the code as passed and stops the countdown. The check is a network
     * call, so it runs in the background and the views are updated on the UI thread.
     */
    public void onFocusChange(View view, boolean hasFocus)
    {
        if (!hasFocus)
        {
            final String code = ui.codeInput.getText().toString().trim();
            BackgroundExecutor.execute(new Runnable() {
            public void run() {
            final BaseResult base = ui.userService.checkCode(
                    ui.phone,
                    code,
                    12);
            ui.runOnUiThread(new Runnable() {
            public void run() {
            if (base.getErr().intValue() == 1003 && base.getRet().intValue() == 3)
            {
                ui.showMessage("验证码错误,请重新输入");
                // The countdown restarts only if the button currently shows the passed text.
                if (ui.codeButton.getText().toString().equals("验证码通过"))
                {
                    ui.countDownTimer.start();

                }
            } else
            {
                ui.countDownTimer.cancel();
                ui.codeButton.setText("验证码通过");
                ui.codeButton.setBackgroundResource(2130837886);

            }
            }
            });
            }
            });
        }
    }
}
