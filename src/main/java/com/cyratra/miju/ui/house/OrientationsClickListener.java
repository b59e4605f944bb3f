/*
 * Handles a tap on one orientation option. It marks the tapped option selected and maps its
 * trimmed text to an index through the screen's directionToIndex. It then returns that index as
 * orientationType with RESULT_OK and leaves through onBackClick.
 */
package com.cyratra.miju.ui.house;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

class OrientationsClickListener implements View.OnClickListener {
    final OrientationsUI ui;

    OrientationsClickListener(OrientationsUI ui) {
        this.ui = ui;
    }

    @Override
    public void onClick(View v) {
        // The listener must be attached only to TextViews, since any other view fails this cast.
        final TextView selectedView = (TextView) v;
        selectedView.setSelected(true);

        String direction = selectedView.getText().toString().trim();
        int typeIndex = ui.directionToIndex(direction);
        Intent data = new Intent();
        data.putExtra("orientationType", typeIndex);
        ui.setResult(Activity.RESULT_OK, data);
        ui.onBackClick();
    }
}
