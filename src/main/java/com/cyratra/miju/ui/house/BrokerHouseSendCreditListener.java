/*
 * Holds the dialog, account and user captured when the listener was built. Confirm therefore
 * routes on the account as it was at that moment, not on any later state.
 */
package com.cyratra.miju.ui.house;

import com.cyratra.miju.domain.Account;
import com.cyratra.miju.domain.User;
import com.cyratra.miju.ui.broker.CreditResultUI_;
import com.cyratra.miju.ui.broker.CreditUI_;
import com.cyratra.miju.ui.common.TwoButtonDialog;
import com.cyratra.miju.ui.common.TwoButtonListener;

/**
 * Dialog listener: cancel only dismisses; confirm (立即认证) opens the credit flow based on the
 * account's apply status.
 */
class BrokerHouseSendCreditListener implements TwoButtonListener {

    final BrokerHouseSendUI owner;
    private final TwoButtonDialog dialog;
    private final Account account;
    private final User user;

    BrokerHouseSendCreditListener(BrokerHouseSendUI owner, TwoButtonDialog dialog, Account account, User user) {
        this.owner = owner;
        this.dialog = dialog;
        this.account = account;
        this.user = user;
    }

    @Override
    public void onCancel() {
        dialog.dismiss();
    }

    @Override
    public void onConfirm() {
        // Apply status 0 opens CreditUI_ with the user's name filled in and the home flag set to
        // 1. Status 3 opens nothing, and every other status opens CreditResultUI_. For example,
        // status 2 leads to the result screen.
        if (account.getApplyStatus() == 0) {
            CreditUI_.builder(owner.getActivity()).withIsHome(1).withRealName(user.name).launch();
        } else if (account.getApplyStatus() != 3) {
            CreditResultUI_.builder(owner.getActivity()).launch();
        }
        // The dialog is dismissed in every confirm case, including status 3.
        dialog.dismiss();
    }

}
