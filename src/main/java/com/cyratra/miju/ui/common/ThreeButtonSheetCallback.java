/*
 * Receives the option picked on ThreeButtonSheet, numbered one to three.
 */
package com.cyratra.miju.ui.common;

public interface ThreeButtonSheetCallback {
    void onOption1();
    void onOption2();
    void onOption3();
}
