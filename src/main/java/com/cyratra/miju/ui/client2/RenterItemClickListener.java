/*
 * Forwards the raw clicked list position to MsgRenterFragment.openThread; the view and the row id
 * are not used.
 */
package com.cyratra.miju.ui.client2;

import android.view.View;
import android.widget.AdapterView;

class RenterItemClickListener
    implements android.widget.AdapterView.OnItemClickListener
{

    final MsgRenterFragment fragment;

    RenterItemClickListener(MsgRenterFragment fragment1) {
        fragment = fragment1;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
        fragment.openThread(i);
    }
}
