/*
 * Turns a list row click into a call to openClientHomepage with the clicked position; the parent
 * view, row view and row id are ignored.
 */
package com.cyratra.miju.ui.find;

import android.view.View;
import android.widget.AdapterView;

class ConditionItemClickListener implements AdapterView.OnItemClickListener {
    final FindClientByConditionUI_ activity;
    ConditionItemClickListener(FindClientByConditionUI_ activity) {
        this.activity = activity;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.openClientHomepage(position);
    }
}
