/*
 * Each build call creates a new SecondaryClientListFragmentView with this builder's empty argument
 * bundle and returns it typed as SecondaryClientListFragment.
 */
package com.cyratra.miju.ui.client2;

import android.os.Bundle;

public class SecondaryClientListFragmentBuilder
{
    private Bundle arguments;

    SecondaryClientListFragmentBuilder()
    {
        this.arguments = new Bundle();
    }

    public SecondaryClientListFragment build()
    {
        SecondaryClientListFragmentView fragment = new SecondaryClientListFragmentView();
        fragment.setArguments(this.arguments);

        return fragment;
    }
}
