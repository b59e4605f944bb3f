/*
 * Forwards a clicked row position from the tag result list to openClient on the tag search screen,
 * ignoring the views and row id.
 */
package com.cyratra.miju.ui.find;

import android.view.View;
import android.widget.AdapterView;

class TagItemClickListener2 implements AdapterView.OnItemClickListener {
    final FindClientByTagUI_ activity;

    TagItemClickListener2(FindClientByTagUI_ activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.openClient(position);
    }
}
