/*
 * Serializable holder of three message statistics counts, exposed through getters and setters.
 */
package com.cyratra.miju.model;

import java.io.Serializable;

/**
 * Declares no serialVersionUID, so Java computes one from the class shape and any structural
 * change makes older serialized forms unreadable.
 */
public class MsgStatisQo implements Serializable {

	/**
	 * 消息记录总数
	 */
	int messages;

	/**
	 * 会话总数
	 */
	int threads;

	/**
	 * 用户总数
	 */
	int clients;

	public int getClients() {
		return clients;
	}

	public int getMessages() {
		return messages;
	}

	public int getThreads() {
		return threads;
	}

	public void setClients(int clients) {
		this.clients = clients;
	}

	public void setMessages(int messages) {
		this.messages = messages;
	}

	public void setThreads(int threads) {
		this.threads = threads;
	}

}
