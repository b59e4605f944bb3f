/*
 * Plain holder of five public int fields with no logic; MCCMNC is stored on its own and is not
 * derived from the others here.
 */
package com.cyratra.miju.sandbox;

public class SCell {

	public int CID;
	public int LAC;
	public int MCC;
	public int MNC;
	public int MCCMNC;

}
