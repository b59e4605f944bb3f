/*
 * Creates a MessageFragmentImpl carrying an empty argument Bundle; build returns it as a
 * MessageFragment, and MessageFragmentImpl.builder() supplies instances.
 */
package com.cyratra.miju.ui;

import android.os.Bundle;

public class MessageFragmentBuilder {
    
    private Bundle args;
    
    MessageFragmentBuilder() {
        args = new Bundle();
    }

    public MessageFragment build() {
        MessageFragmentImpl fragment_ = new MessageFragmentImpl();
        fragment_.setArguments(args);
        return fragment_;
    }
    
}
