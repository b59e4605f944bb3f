/*
 * Each build call creates a new SignedClientPageFragment carrying this builder's empty argument
 * bundle and returns it typed as SignedClientFragment.
 */
package com.cyratra.miju.ui.client2;

import android.os.Bundle;

public class ClientListFragmentBuilder
{
    private Bundle arguments;

    ClientListFragmentBuilder()
    {
        this.arguments = new Bundle();
    }

    public SignedClientFragment build()
    {
        SignedClientPageFragment fragment_ = new SignedClientPageFragment();
        fragment_.setArguments(this.arguments);

        return fragment_;
    }
}
