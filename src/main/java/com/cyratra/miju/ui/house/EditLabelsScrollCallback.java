/*
 * Limits tag choice on the labels screen to three: reaching three checked disables the unchecked
 * tags, and falling back to exactly two enables them again.
 */
package com.cyratra.miju.ui.house;

import com.cyratra.miju.ui.common.LabelListener;

class EditLabelsScrollCallback implements LabelListener {
    final EditLabelsUI ui;

    EditLabelsScrollCallback(EditLabelsUI ui) {
        this.ui = ui;
    }

    @Override
    public void onChecked() {
        if (ui.tagAdapter.getCheckedCount() >= 3) {
            ui.tagAdapter.setUncheckedEnable(false);
        }
    }

    @Override
    public void onUnchecked() {
        if (ui.tagAdapter.getCheckedCount() == 2) {
            ui.tagAdapter.setUncheckedEnable(true);
        }
    }
}
