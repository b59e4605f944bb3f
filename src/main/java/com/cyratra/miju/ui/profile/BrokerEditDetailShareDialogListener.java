/*
 * Callback for a text confirm dialog on the broker edit screen: confirming launches the
 * BrokerWeiboUI_ screen and closes the dialog, while cancelling swaps the dialog for a message
 * dialog wired to an UnbindConfirmListener.
 */
package com.cyratra.miju.ui.profile;

import com.cyratra.miju.ui.common.ConfirmMessageDialog;
import com.cyratra.miju.ui.common.ConfirmTextDialog;
import com.cyratra.miju.ui.common.ConfirmTextDialogCallback;
import com.cyratra.miju.ui.share.BrokerWeiboUI_;

class BrokerEditDetailShareDialogListener
    implements ConfirmTextDialogCallback
{

    private final ConfirmTextDialog dialog;
    final BrokerEditDetailUI owner;

    BrokerEditDetailShareDialogListener(BrokerEditDetailUI brokereditdetailui, ConfirmTextDialog confirmtextdialog)
    {
        super();
        owner = brokereditdetailui;
        dialog = confirmtextdialog;
    }

    public void onCancel()
    {
        ConfirmMessageDialog confirmmessagedialog = new ConfirmMessageDialog(owner.getActivity());
        confirmmessagedialog.setCallback(new UnbindConfirmListener(this, confirmmessagedialog));
        // The text dialog is dismissed before the message dialog is shown, so only one dialog is
        // on screen at a time.
        dialog.dismiss();
        confirmmessagedialog.show();
    }

    public void onConfirm()
    {
        BrokerWeiboUI_.createBuilder(owner.getActivity()).launch();
        dialog.dismiss();
    }
}
