/*
 * Handles the two buttons of a credit prompt dialog. It uses the account and user captured at
 * construction: the account's apply status chooses which screen confirm opens, and the user's name
 * prefills the form. Cancel only dismisses the dialog, while confirm may launch a screen from the
 * response-call activity and then dismisses.
 */
package com.cyratra.miju.plugin.call.ui;

import com.cyratra.miju.domain.Account;
import com.cyratra.miju.domain.User;
import com.cyratra.miju.ui.broker.CreditResultUI_;
import com.cyratra.miju.ui.broker.CreditUI_;
import com.cyratra.miju.ui.common.TwoButtonDialog;
import com.cyratra.miju.ui.common.TwoButtonListener;

class CreditApplyDialogListener implements TwoButtonListener {

    final BrokerResponseCallUI responseCallUI;

    private final TwoButtonDialog dialog;

    private final Account account;

    private final User user;

    CreditApplyDialogListener(BrokerResponseCallUI responseCallUI, TwoButtonDialog dialog, Account account, User user) {
        this.responseCallUI = responseCallUI;
        this.dialog = dialog;
        this.account = account;
        this.user = user;
    }

    @Override
    public void onCancel() {
        dialog.dismiss();
    }

    /**
     * Confirm (立即认证): apply status 0 opens the credit form; status 3 opens nothing; any other
     * status opens the result screen.
     */
    @Override
    public void onConfirm() {
        // getApplyStatus is read again for the second test rather than cached. Status 0 starts the
        // credit form with isHome 1 and the user's name as the real name.
        if (account.getApplyStatus() == 0) {
            CreditUI_.builder(responseCallUI.getActivity()).withIsHome(1).withRealName(user.name).launch();
        } else if (account.getApplyStatus() != 3) {
            CreditResultUI_.builder(responseCallUI.getActivity()).launch();
        }
        // Reached on every confirm branch, including status 3, where no screen is launched.
        dialog.dismiss();
    }
}
