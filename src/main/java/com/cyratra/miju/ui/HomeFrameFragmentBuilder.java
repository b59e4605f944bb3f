/*
 * Creates a HomeFrameFragment with a fresh, empty argument Bundle and returns it typed as
 * HomeFragment; outside this package, HomeFrameFragment.builder() is the way to obtain one.
 */
package com.cyratra.miju.ui;

import android.os.Bundle;

public class HomeFrameFragmentBuilder {
    private Bundle args;

    HomeFrameFragmentBuilder() {
        this.args = new Bundle();
    }

    public HomeFragment build() {
        HomeFrameFragment fragment = new HomeFrameFragment();
        fragment.setArguments(this.args);
        return fragment;
    }
}
