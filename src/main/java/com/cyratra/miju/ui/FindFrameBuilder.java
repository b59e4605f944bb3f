package com.cyratra.miju.ui;

import android.os.Bundle;

/**
 * Creates a FindFragmentWrapper with an empty arguments bundle.
 */
public class FindFrameBuilder {

    private Bundle args;

    FindFrameBuilder() {
        args = new Bundle();
    }

    /**
     * Every fragment built here gets this builder's one arguments bundle, not a copy made here.
     */
    public FindFragment build() {
        FindFragmentWrapper fragment_ = new FindFragmentWrapper();
        fragment_.setArguments(args);
        return fragment_;
    }

}
