/*
 * Passes the raw clicked position to ReturnedClientFragment's onItemClick, which uses it as the
 * adapter index because this list has no header.
 */
package com.cyratra.miju.ui.client2;

import android.view.View;
import android.widget.AdapterView;

class ReturnedClientItemClickListener
    implements android.widget.AdapterView.OnItemClickListener
{

    final ReturnedClientPageFragment fragment;

    ReturnedClientItemClickListener(ReturnedClientPageFragment returnedclientpagefragment) {
        fragment = returnedclientpagefragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
        fragment.onItemClick(i);
    }
}
