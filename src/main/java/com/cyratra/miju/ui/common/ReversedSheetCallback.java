/*
 * Declares three option callbacks, numbered one to three, for a three-button choice.
 */
package com.cyratra.miju.ui.common;

public interface ReversedSheetCallback {
    void onOption1();
    void onOption2();
    void onOption3();
}
