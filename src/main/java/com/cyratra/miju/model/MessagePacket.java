/*
 * Serializable container that holds a string c, a type string t and five notification slots, and
 * picks one slot from t. getNotification parses t as a decimal integer and returns the slot
 * matching 4, 8, 6, 5 or 10; any other number, or a null t, gives null. The slots are filled
 * independently by their setters, so the one selected may itself be null.
 */
package com.cyratra.miju.model;

import java.io.Serializable;

public class MessagePacket  implements Serializable{
	private static final long serialVersionUID = 1561927412912209160L;
	private String c;
	private String t;
	private MessagePacket$Notification cnm;// 4

	private MessagePacket$Notification cmm;// 8

	private MessagePacket$Notification cnc;// 6

	private MessagePacket$Notification cnh;// 5

	private MessagePacket$Notification cna;// 10

	public String getC() {
		return this.c;
	}

	public MessagePacket$Notification getCmm() {
		return this.cmm;
	}

	public MessagePacket$Notification getCna() {
		return this.cna;
	}

	public MessagePacket$Notification getCnc() {
		return this.cnc;
	}

	public MessagePacket$Notification getCnh() {
		return this.cnh;
	}

	public MessagePacket$Notification getCnm() {
		return this.cnm;
	}

	public MessagePacket$Notification getNotification() {
		// Example: t = "6" returns cnc and t = "7" falls through to null; Integer.valueOf throws
		// NumberFormatException when t is not a plain integer, such as "abc" or " 6", and t is
		// parsed again for each test.
		if ((this.t != null) && (Integer.valueOf(this.t).intValue() == 4))
			return this.cnm;
		if ((this.t != null) && (Integer.valueOf(this.t).intValue() == 8))
			return this.cmm;
		if ((this.t != null) && (Integer.valueOf(this.t).intValue() == 6))
			return this.cnc;
		if ((this.t != null) && (Integer.valueOf(this.t).intValue() == 5))
			return this.cnh;
		if ((this.t != null) && (Integer.valueOf(this.t).intValue() == 10)) {
			return this.cna;
		}
		return null;
	}

	public String getT() {
		return this.t;
	}

	public void setC(String c) {
		this.c = c;
	}

	public void setCmm(MessagePacket$Notification cmm) {
		this.cmm = cmm;
	}

	public void setCna(MessagePacket$Notification cna) {
		this.cna = cna;
	}

	public void setCnc(MessagePacket$Notification cnc) {
		this.cnc = cnc;
	}

	public void setCnh(MessagePacket$Notification cnh) {
		this.cnh = cnh;
	}

	public void setCnm(MessagePacket$Notification cnm) {
		this.cnm = cnm;
	}

	public void setT(String t) {
		this.t = t;
	}
}
