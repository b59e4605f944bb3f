/*
 * Creates a HousePhotoFragmentImpl, sets an empty argument Bundle on it, and returns it typed as a
 * HousePhotoFragment.
 */
package com.cyratra.miju.ui.client2;

import android.os.Bundle;

public class HousePhotoFragmentBuilder {
    private Bundle arguments;

    HousePhotoFragmentBuilder() {
        arguments = new Bundle();
    }

    public HousePhotoFragment build() {
        HousePhotoFragmentImpl fragment_ = new HousePhotoFragmentImpl();
        fragment_.setArguments(arguments);
        return fragment_;
    }
}
