/*
 * Shows the one-based position of the selected gallery page in the viewer title, but only when the
 * gallery holds more than one item.
 */
package com.cyratra.miju.ui.broker;

import android.view.View;
import android.widget.AdapterView;

class PageSelectedListener implements android.widget.AdapterView.OnItemSelectedListener
{
    final ImageViewerUI ui;

    PageSelectedListener(ImageViewerUI imgviewerui)
    {
        this.ui = imgviewerui;
    }

    public void onItemSelected(android.widget.AdapterView adapterview, View view, int pos, long id)
    {
        if (ui.gallery.getCount() > 1)
        {
            // The position is read from the gallery rather than pos, so index 0 shows "1".
            ui.titleView.setText((new StringBuilder()).append(ui.gallery.getSelectedItemPosition() + 1).append("").toString());
        }
    }

    public void onNothingSelected(AdapterView adapterView)
    {
    }
}
