package com.cyratra.miju.ui.client2;

import android.app.Activity;
import android.content.Intent;

import com.cyratra.miju.ui.common.ConfirmMessageCallback;
import com.cyratra.miju.ui.common.ConfirmMessageDialog;

import org.androidannotations.api.BackgroundExecutor;

/**
 * Confirm dialog handler for unbinding; cancel only dismisses, confirm clears the binding and
 * updates the fragment.
 */
class UnbindDialogListener implements ConfirmMessageCallback {
    final ShareDialogListener prompt;

    private final ConfirmMessageDialog dialog;

    UnbindDialogListener(ShareDialogListener prompt, ConfirmMessageDialog dialog) {
        this.prompt = prompt;
        this.dialog = dialog;
    }

    @Override
    public void onCancel() {
        dialog.dismiss();
    }

    @Override
    public void onConfirm() {
        // The binding is cleared before the sync broadcast so the sync request sees the unbound
        // state. cancelWeiBo is a network call, so both run off the UI thread.
        final Activity activity = prompt.owner.getActivity();
        BackgroundExecutor.execute(new Runnable() {
            public void run() {
                prompt.owner.accountService.cancelWeiBo();
                activity.sendBroadcast(new Intent("com.cyratra.miju.action_req_sync_working"));
            }
        });
        prompt.owner.showToast("解除绑定成功");
        prompt.owner.weiboToken = "";
        dialog.dismiss();
        // Set before updateAvatar, which is passed this flag.
        prompt.owner.loading = true;
        prompt.owner.updateAvatar(prompt.owner.loading);
    }
}
