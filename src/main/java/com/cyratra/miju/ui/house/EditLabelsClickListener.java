/*
 * Click listener that passes the clicked view on to the labels screen's onOkClick.
 */
package com.cyratra.miju.ui.house;

import android.view.View;

class EditLabelsClickListener implements View.OnClickListener {
    final EditLabelsUI ui;

    EditLabelsClickListener(EditLabelsUI ui) {
        this.ui = ui;
    }

    @Override
    public void onClick(View view) {
        ui.onOkClick(view);
    }
}
