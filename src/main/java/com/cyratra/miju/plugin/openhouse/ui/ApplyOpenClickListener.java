package com.cyratra.miju.plugin.openhouse.ui;

import android.view.View;

import com.cyratra.miju.domain.User;

/**
 * Start-apply button. It goes straight to the apply screen only when the stored setting matches
 * this user.
 */
class ApplyOpenClickListener implements android.view.View.OnClickListener {

    ApplyOpenClickListener(InOpenUI inopenui) {
        openUI = inopenui;
    }

    @Override
    public void onClick(View view) {
        User user = openUI.accountService.getCurrentUser();

        // The setting is compared to the user id followed by "true". For example, user 42 needs
        // the value "42true".
        if(openUI.settings.isTsInOpenHouse().get().equals((new StringBuilder(String.valueOf(user.id))).append("true").toString()))
        {
            // Request code 500 lets the caller identify the result from the apply screen.
            ApplyOpenUI_.builder(openUI.getActivity()).saleRentType(openUI.saleRentType).startForResult(500);
        } else
        {
            // Otherwise the prepared dialog is shown instead of opening the apply screen.
            openUI.dialog.show();
        }
    }

    final InOpenUI openUI;
}
