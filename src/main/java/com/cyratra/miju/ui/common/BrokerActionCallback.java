/*
 * Events from the broker action sheet; onMoreClick and onStartarget receive the dialog's own
 * button view.
 */
package com.cyratra.miju.ui.common;

import android.view.View;
import android.widget.Button;

public interface BrokerActionCallback {

	public abstract void onCloseClick();

	public abstract void onMoreClick(Button button);

	public abstract void onReportClick();

	public abstract void onShareClick();

	public abstract void onStartarget(View view);

}
