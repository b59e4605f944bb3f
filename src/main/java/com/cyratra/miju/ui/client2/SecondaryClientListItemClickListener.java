/*
 * Turns AdapterView item clicks into onClientItemClick calls on the owning
 * SecondaryClientListFragmentView, passing only the position and ignoring the parent, view and row
 * id.
 */
package com.cyratra.miju.ui.client2;

import android.view.View;
import android.widget.AdapterView;

class SecondaryClientListItemClickListener implements AdapterView.OnItemClickListener
{
    final SecondaryClientListFragmentView owner;

    SecondaryClientListItemClickListener(SecondaryClientListFragmentView fragment)
    {
        this.owner = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        this.owner.onClientItemClick(position);
    }
}
