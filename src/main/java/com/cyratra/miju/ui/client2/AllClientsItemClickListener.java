/*
 * Passes the raw list position to the fragment's onItemClick, where position 0 is the list header
 * and is ignored.
 */
package com.cyratra.miju.ui.client2;

import android.view.View;
import android.widget.AdapterView;

class AllClientsItemClickListener
    implements android.widget.AdapterView.OnItemClickListener
{

    final AllClientsFragment fragment;

    AllClientsItemClickListener(AllClientsFragment allclientsfragment) {
        fragment = allclientsfragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
        fragment.onItemClick(i);
    }
}
