/*
 * Receives which option of a four-button sheet was clicked, numbered one to four.
 */
package com.cyratra.miju.ui.common;

public interface FourOptionSheetCallback {
    void onOption1();
    void onOption2();
    void onOption3();
    void onOption4();
}
