/*
 * Add-button callback for the labels screen that launches AddHouseTagUI_ through its builder from
 * ui.getActivity().
 */
package com.cyratra.miju.ui.house;

import com.cyratra.miju.ui.common.OnAddListener;

class EditLabelsAddTagCallback implements OnAddListener {
    final EditLabelsUI ui;

    EditLabelsAddTagCallback(EditLabelsUI ui) {
        this.ui = ui;
    }

    @Override
    public void onAdd() {
        AddHouseTagUI_.builder(ui.getActivity()).start(0);
    }
}
