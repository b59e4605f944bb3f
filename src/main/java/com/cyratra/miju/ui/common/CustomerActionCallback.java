/*
 * Callback for the customer action dialog covering back, call and chat, plus a star toggle that
 * receives the star button.
 */
package com.cyratra.miju.ui.common;

import android.view.View;

public interface CustomerActionCallback {
	/**
	 * 点击了返回按钮
	 */
	void onBack();

	/**
	 * 我要去拨打号码了
	 */
	void onCall();
	
	/**
	 * 我要去聊天了
	 */
	void onChat();
	
	/**
	 * 点击了星标按钮
	 */
	void onStartarget(View btn_star);
}
