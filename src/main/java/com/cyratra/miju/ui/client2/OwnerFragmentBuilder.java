/*
 * Creates an OwnerFragment, returned as OwnerListFragment, with the builder's empty argument
 * Bundle attached.
 */
package com.cyratra.miju.ui.client2;

import android.os.Bundle;

public class OwnerFragmentBuilder {
    private Bundle args_ = new Bundle();

    OwnerFragmentBuilder() {
    }

    public com.cyratra.miju.ui.client2.OwnerListFragment build() {
        OwnerFragment fragment_ = new OwnerFragment();
        fragment_.setArguments(args_);
        return fragment_;
    }
}
