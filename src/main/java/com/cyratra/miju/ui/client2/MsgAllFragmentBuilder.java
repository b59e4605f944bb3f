/*
 * Creates a MsgAllFragment with an empty argument Bundle and returns it typed as
 * MsgAllFragmentBase.
 */
package com.cyratra.miju.ui.client2;

import android.os.Bundle;

public class MsgAllFragmentBuilder {
    private Bundle arguments;

    MsgAllFragmentBuilder() {
        arguments = new Bundle();
    }

    public MsgAllFragmentBase build() {
        MsgAllFragment fragment_ = new MsgAllFragment();
        fragment_.setArguments(arguments);
        return fragment_;
    }
}
