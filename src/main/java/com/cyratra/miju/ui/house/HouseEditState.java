package com.cyratra.miju.ui.house;

/**
 * Mode handed to the edit screen through withState: adding a house or editing one.
 */
public enum HouseEditState {
	ADD, EDIT
}
