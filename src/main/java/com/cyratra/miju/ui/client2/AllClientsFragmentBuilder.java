/*
 * Creates an AllClientsFragment carrying an empty argument Bundle and returns it typed as
 * NewClientFragment.
 */
package com.cyratra.miju.ui.client2;

import android.os.Bundle;

public class AllClientsFragmentBuilder
{

    private Bundle args;

    AllClientsFragmentBuilder() {
        args = new Bundle();
    }

    public NewClientFragment build() {
        AllClientsFragment allclientsfragment = new AllClientsFragment();
        allclientsfragment.setArguments(args);
        return allclientsfragment;
    }
}
