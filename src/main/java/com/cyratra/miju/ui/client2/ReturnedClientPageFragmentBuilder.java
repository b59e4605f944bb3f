/*
 * Creates a ReturnedClientPageFragment with an empty argument Bundle and returns it typed as
 * ReturnedClientFragment; callers reach the constructor through
 * ReturnedClientPageFragment.builder().
 */
package com.cyratra.miju.ui.client2;

import android.os.Bundle;

public class ReturnedClientPageFragmentBuilder
{

    private Bundle args;

    ReturnedClientPageFragmentBuilder() {
        args = new Bundle();
    }

    public ReturnedClientFragment build() {
        ReturnedClientPageFragment returnedclientpagefragment = new ReturnedClientPageFragment();
        returnedclientpagefragment.setArguments(args);
        return returnedclientpagefragment;
    }
}
