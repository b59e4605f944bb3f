/*
 * Forwards list item clicks to SignedClientPageFragment.onItemClick with just the row position;
 * the parent, clicked view and row id are dropped.
 */
package com.cyratra.miju.ui.client2;

import android.view.View;
import android.widget.AdapterView;

class ClientListItemClickListener implements AdapterView.OnItemClickListener
{
    final SignedClientPageFragment owner;

    ClientListItemClickListener(SignedClientPageFragment p_fragment)
    {
        this.owner = p_fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        this.owner.onItemClick(position);
    }
}
