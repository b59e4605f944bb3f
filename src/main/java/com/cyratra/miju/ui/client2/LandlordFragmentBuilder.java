/*
 * Builder that creates a LandlordMsgFragmentImpl, returned as LandlordMsgFragment, with the
 * builder's argument Bundle attached.
 */
package com.cyratra.miju.ui.client2;

import android.os.Bundle;

public class LandlordFragmentBuilder {
    private Bundle args_ = new Bundle();

    LandlordFragmentBuilder() {
    }

    /**
     * Build the instance according to the builtin arguments.
     */
    public com.cyratra.miju.ui.client2.LandlordMsgFragment build() {
        LandlordMsgFragmentImpl fragment_ = new LandlordMsgFragmentImpl();
        // No setter in this class fills args_, so the fragment receives an empty Bundle.
        fragment_.setArguments(args_);
        return fragment_;
    }
}
