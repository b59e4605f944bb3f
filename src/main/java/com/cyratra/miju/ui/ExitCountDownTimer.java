/*
 * Counts down for the given time and then calls exitApp on the ExitUI it was built with.
 */
package com.cyratra.miju.ui;

import android.os.CountDownTimer;

class ExitCountDownTimer extends CountDownTimer {
    final ExitUI exitUi;

    public ExitCountDownTimer(ExitUI ui, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.exitUi = ui;
    }

    /**
     * Ticks are ignored; only the end of the countdown has an effect.
     */
    @Override
    public void onTick(long millis) {
    }

    @Override
    public void onFinish() {
        this.exitUi.exitApp();
    }
}
