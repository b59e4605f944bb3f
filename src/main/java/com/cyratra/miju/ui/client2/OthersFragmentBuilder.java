/*
 * Creates an OthersFragment, returned as OthersListFragment, with the builder's empty argument
 * Bundle attached.
 */
package com.cyratra.miju.ui.client2;

import android.os.Bundle;

public class OthersFragmentBuilder {
    private Bundle args_ = new Bundle();

    OthersFragmentBuilder() {
    }

    public com.cyratra.miju.ui.client2.OthersListFragment build() {
        OthersFragment fragment_ = new OthersFragment();
        fragment_.setArguments(args_);
        return fragment_;
    }
}
