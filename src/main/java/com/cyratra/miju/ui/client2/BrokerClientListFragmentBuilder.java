/*
 * Creates a new BrokerClientListFragment on each build call, gives it this builder's empty
 * argument bundle and returns it typed as BaseClientListFragment2.
 */
package com.cyratra.miju.ui.client2;

import android.os.Bundle;

public class BrokerClientListFragmentBuilder
{
    private Bundle arguments;
    
    BrokerClientListFragmentBuilder()
    {
        this.arguments = new Bundle();
    }
    
    public BaseClientListFragment2 build()
    {
        BrokerClientListFragment fragment = new BrokerClientListFragment();
        fragment.setArguments(this.arguments);
        
        return fragment;
    }
}
