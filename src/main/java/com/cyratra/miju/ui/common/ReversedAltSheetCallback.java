/*
 * Receives the option picked on ThreeButtonAltSheet, whose buttons map to these in reverse order.
 */
package com.cyratra.miju.ui.common;

public interface ReversedAltSheetCallback {
    void onOption1();
    void onOption2();
    void onOption3();
}
