/*
 * Handles the editor's save button by looking up the BrokerClient record that links the current
 * user to the question's userId. A blacklisted client gets a BottomActionDialog driven by
 * BlacklistDialogListener. Any other case shows a saving progress dialog and submits the reply.
 */
package com.cyratra.miju.plugin.question.ui;

import android.view.View;

import com.cyratra.miju.domain.BrokerClient;
import com.cyratra.miju.domain.User;
import com.cyratra.miju.ui.common.BottomActionDialog;
import com.cyratra.miju.util.CommonUtils;

class EditReplySaveClickListener implements View.OnClickListener {
    final EditReplyQuestionUI ui;

    EditReplySaveClickListener(EditReplyQuestionUI ui) {
        this.ui = ui;
    }

    @Override
    public void onClick(View view) {
        User currentUser = this.ui.accountService.getCurrentUser();
        BrokerClient bc = this.ui.accountService.findBrokerClient(currentUser.id, this.ui.question.userId);
        if (bc != null) {
            if (bc.blacklist) {
                BottomActionDialog dialog = new BottomActionDialog(this.ui.getActivity());
                dialog.setOnActionListener(new BlacklistDialogListener(this, dialog, bc));
                dialog.show();
                return;
            }
            this.ui.progressDialog = CommonUtils.showProgressDialog(this.ui.getActivity(), "正在保存...");
            this.ui.submitReply();
            return;
        }
        // A null record takes the same path as a client that is not blacklisted.
        this.ui.progressDialog = CommonUtils.showProgressDialog(this.ui.getActivity(), "正在保存...");
        this.ui.submitReply();
    }
}
