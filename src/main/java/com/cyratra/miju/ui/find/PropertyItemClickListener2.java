/*
 * Reports a clicked list row to the property search screen by calling openClientHomepage with the
 * row position; the row id and views are not used.
 */
package com.cyratra.miju.ui.find;

import android.view.View;
import android.widget.AdapterView;

class PropertyItemClickListener2 implements AdapterView.OnItemClickListener {
    final FindClientByPropertyUI_ activity;

    PropertyItemClickListener2(FindClientByPropertyUI_ activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.openClientHomepage(position);
    }
}
