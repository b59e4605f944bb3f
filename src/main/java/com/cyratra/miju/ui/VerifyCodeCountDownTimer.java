/*
 * CountDownTimer that writes the remaining whole seconds onto ui.sendCodeButton on each tick and
 * sets its final text at the end, keeping the milliseconds left in remaining.
 */
package com.cyratra.miju.ui;

import android.os.CountDownTimer;

class VerifyCodeCountDownTimer extends CountDownTimer {

	private long remaining = 0;
	private boolean running = false;

	final RegisterVerifyCodeUI ui;

	public VerifyCodeCountDownTimer(RegisterVerifyCodeUI ui, long millisInFuture,
			long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.ui = ui;
		// running becomes true at construction, before the caller starts the countdown.
		setRunning(true);
	}

	public long getRemaining() {
		return remaining;
	}

	public void setRemaining(long remaining) {
		this.remaining = remaining;
	}

	public void setRunning(boolean running) {
		this.running = running;
	}

	@Override
	public void onFinish() {
		setRunning(false);
		setRemaining(0);
		ui.sendCodeButton.setText("重新发送");
	}

	@Override
	public void onTick(long millisUntilFinished) {
		// Integer division truncates, so 59500 ms left shows as 59.
		ui.sendCodeButton.setText(millisUntilFinished / 1000 + "");
		setRemaining(millisUntilFinished);
	}
}
