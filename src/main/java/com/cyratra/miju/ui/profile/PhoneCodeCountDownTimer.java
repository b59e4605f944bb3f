/*
 * Counts down and writes the remaining whole seconds onto the edit-phone screen's sendCodeButton
 * at each tick. When time runs out, it puts the button's fixed label text back.
 */
package com.cyratra.miju.ui.profile;

import android.os.CountDownTimer;

class PhoneCodeCountDownTimer extends CountDownTimer{
	
	final EditPhoneUI ui;

	public PhoneCodeCountDownTimer(EditPhoneUI ui,long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.ui=ui;
	}

	@Override
	public void onFinish() {
		ui.sendCodeButton.setText("获取验证码");
	}

	@Override
	public void onTick(long millisUntilFinished) {
		// Integer division drops the fraction, so 59500 ms left shows as 59 and anything under
		// 1000 ms shows as 0.
		ui.sendCodeButton.setText(millisUntilFinished/1000+"");
	}
}
