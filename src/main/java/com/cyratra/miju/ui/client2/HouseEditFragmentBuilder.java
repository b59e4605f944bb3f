/*
 * Builds the edit fragment by creating a HouseEditFragment2, attaching a fresh empty argument
 * Bundle, and returning it typed as HouseEditFragment.
 */
package com.cyratra.miju.ui.client2;

import android.os.Bundle;

public class HouseEditFragmentBuilder {
    private Bundle arguments;

    HouseEditFragmentBuilder() {
        arguments = new Bundle();
    }

    public HouseEditFragment build() {
        HouseEditFragment2 fragment_ = new HouseEditFragment2();
        fragment_.setArguments(arguments);
        return fragment_;
    }
}
