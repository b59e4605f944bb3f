/*
 * Gathers arguments for a new CustomerRequirementFragment. setCustomerId puts the id under the
 * same customerId key that readArguments reads back, and returns this builder so calls can be
 * chained before build.
 */
package com.cyratra.miju.ui.client2;

import android.os.Bundle;

public class CustomerRequirementFragmentBuilder
{
    private Bundle arguments;

    CustomerRequirementFragmentBuilder()
    {
        this.arguments = new Bundle();
    }

    /**
     * Returns a CustomerRequirementFragment typed as ClientDetailFragment.
     */
    public ClientDetailFragment build()
    {
        CustomerRequirementFragment fragment = new CustomerRequirementFragment();
        fragment.setArguments(this.arguments);

        return fragment;
    }

    public CustomerRequirementFragmentBuilder setCustomerId(long customerId)
    {
        this.arguments.putLong("customerId", customerId);

        return this;
    }
}
