package com.cyratra.miju.ui.client2;

import android.content.Intent;

import com.cyratra.miju.ui.common.ConfirmDialog;
import com.cyratra.miju.ui.common.ConfirmDialogListener;

/**
 * Confirm dialog handler for unbinding; cancel only dismisses, confirm clears the binding and
 * updates the fragment.
 */
class UnbindDialogListener implements ConfirmDialogListener {
    final UnbindPrompt prompt;

    private final ConfirmDialog dialog;

    UnbindDialogListener(UnbindPrompt prompt, ConfirmDialog dialog) {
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
        // state.
        prompt.fragment.bindManager.clearBinding();
        prompt.fragment.getActivity().sendBroadcast(new Intent("com.cyratra.miju.action_req_sync_working"));
        prompt.fragment.showToast("解除绑定成功");
        prompt.fragment.boundAccount = "";
        dialog.dismiss();
        // Set before updateBindState, which is passed this flag.
        prompt.fragment.unbound = true;
        prompt.fragment.updateBindState(prompt.fragment.unbound);
    }
}
