/*
 * Contract for objects whose transfer can be started and stopped.
 */
package com.cyratra.miju.domain;

public interface Transfer {
	// 启动传输
	public void startTransfer();

	// 停止传输
	public void stopTransfer();
}
