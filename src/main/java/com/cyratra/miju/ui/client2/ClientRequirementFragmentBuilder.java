/*
 * Fluent builder that collects customerId and brokerClient into one argument Bundle, under the
 * keys ClientRequirementFragment reads back in onCreate; build then attaches it to a new
 * ClientRequirementFragment returned as its parent type.
 */
package com.cyratra.miju.ui.client2;

import android.os.Bundle;

import com.cyratra.miju.api.vo.SelectCustomByPhoneVo;

public class ClientRequirementFragmentBuilder {
        private Bundle arguments;

    ClientRequirementFragmentBuilder() {
        arguments = new Bundle();
    }

    public ClientRequirementFragmentBuilder withCustomerId(long customerId) {
        arguments.putLong("customerId", customerId);
        return this;
    }

    public ClientRequirementFragmentBuilder withBrokerClient(SelectCustomByPhoneVo.Client brokerClient) {
        arguments.putSerializable("brokerClient", brokerClient);
        return this;
    }

    /**
     * Each call attaches this same Bundle instance.
     */
    public ClientRequirementFragment2 build() {
        ClientRequirementFragment fragment = new ClientRequirementFragment();
        fragment.setArguments(arguments);
        return fragment;
    }
    }
