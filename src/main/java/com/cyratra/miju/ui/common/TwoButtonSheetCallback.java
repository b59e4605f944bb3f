/*
 * Receives which of the two sheet buttons was clicked, numbered one and two.
 */
package com.cyratra.miju.ui.common;

public interface TwoButtonSheetCallback {
    void onOption1();
    void onOption2();
}
