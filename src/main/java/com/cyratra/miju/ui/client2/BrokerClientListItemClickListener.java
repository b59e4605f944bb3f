/*
 * Turns AdapterView item clicks into calls to the owning BrokerClientListFragment's
 * onClientItemClick, passing only the position; the parent, view and row id are ignored.
 */
package com.cyratra.miju.ui.client2;

import android.view.View;
import android.widget.AdapterView;

class BrokerClientListItemClickListener implements AdapterView.OnItemClickListener
{
    final BrokerClientListFragment owner;

    BrokerClientListItemClickListener(BrokerClientListFragment p_fragment)
    {
        this.owner = p_fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        this.owner.onClientItemClick(position);
    }
}
