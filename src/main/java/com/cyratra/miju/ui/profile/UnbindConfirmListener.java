/*
 * Callback for the message dialog shown after the share dialog is cancelled; its onCancel branch,
 * not onConfirm, carries out the unbind steps on the owning BrokerEditDetailUI, while onConfirm
 * only dismisses.
 */
package com.cyratra.miju.ui.profile;

import com.cyratra.miju.ui.common.ConfirmMessageCallback;
import com.cyratra.miju.ui.common.ConfirmMessageDialog;

class UnbindConfirmListener
    implements ConfirmMessageCallback
{

    private final ConfirmMessageDialog dialog;
    final BrokerEditDetailShareDialogListener listener;

    UnbindConfirmListener(BrokerEditDetailShareDialogListener brokereditdetailsharedialoglistener, ConfirmMessageDialog confirmmessagedialog)
    {
        super();
        listener = brokereditdetailsharedialoglistener;
        dialog = confirmmessagedialog;
    }

    public void onCancel()
    {
    	listener.owner.requestSync();
        listener.owner.showToast("解除绑定成功");
        listener.owner.accessToken = "";
        dialog.dismiss();
        // loaded is set before updateWeiboIcon reads it, so the icon is refreshed with true.
        listener.owner.loaded = true;
        listener.owner.updateWeiboIcon(listener.owner.loaded);
    }

    public void onConfirm()
    {
        dialog.dismiss();
    }
}
