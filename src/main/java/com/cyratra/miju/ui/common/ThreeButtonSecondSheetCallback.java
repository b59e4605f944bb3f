/*
 * Receives the option picked on ThreeButtonSecondSheet, numbered one to three.
 */
package com.cyratra.miju.ui.common;

public interface ThreeButtonSecondSheetCallback {
    void onOption1();
    void onOption2();
    void onOption3();
}
