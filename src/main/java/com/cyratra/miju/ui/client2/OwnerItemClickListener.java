/*
 * Item click listener that passes the clicked position to the owning fragment's openThread. The
 * view and row id arguments are ignored.
 */
package com.cyratra.miju.ui.client2;

import android.view.View;
import android.widget.AdapterView;

final class OwnerItemClickListener implements AdapterView.OnItemClickListener {
    final OwnerFragment _owner;

    OwnerItemClickListener(OwnerFragment owner) {
        _owner=owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        _owner.openThread(position);
    }

}
