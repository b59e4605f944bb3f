/*
 * Creates a MsgRenterFragment carrying an empty argument Bundle and returns it typed as
 * TenantListFragment.
 */
package com.cyratra.miju.ui.client2;

import android.os.Bundle;

public class MsgRenterFragmentBuilder
{

    private Bundle args;

    MsgRenterFragmentBuilder() {
        args = new Bundle();
    }

    public TenantListFragment build() {
        MsgRenterFragment msgrenterfragment = new MsgRenterFragment();
        msgrenterfragment.setArguments(args);
        return msgrenterfragment;
    }
}
