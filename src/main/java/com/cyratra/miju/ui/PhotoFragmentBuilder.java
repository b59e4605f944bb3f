/*
 * Creates a PhotoFragmentImpl, attaches the builder's Bundle as its arguments and returns it as a
 * PhotoFragment.
 */
package com.cyratra.miju.ui;

import android.os.Bundle;

public class PhotoFragmentBuilder {
    private Bundle args = new Bundle();

    PhotoFragmentBuilder() {
    }

    public PhotoFragment build() {
        PhotoFragment fragment = new PhotoFragmentImpl();
        fragment.setArguments(this.args);
        return fragment;
    }
}
