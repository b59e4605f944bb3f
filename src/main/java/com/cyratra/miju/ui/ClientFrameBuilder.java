/*
 * Creates a ClientFrame_ typed as ClientFrameFragment and gives it the builder's argument Bundle.
 */
package com.cyratra.miju.ui;

import android.os.Bundle;

public class ClientFrameBuilder {
    private Bundle args = new Bundle();

    ClientFrameBuilder() {
    }

    public ClientFrameFragment build() {
        ClientFrameFragment fragment = new ClientFrame_();
        fragment.setArguments(this.args);
        return fragment;
    }
}
