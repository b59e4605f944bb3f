/*
 * Handles the reply button of one row. Only an account with apply status 1 may act, and a
 * blacklisted client is refused with a toast. Otherwise the row's question, with its client name
 * reformatted, opens in the reply editor under request code 2.
 */
package com.cyratra.miju.plugin.question.ui;

import android.view.View;
import android.widget.Button;

import com.cyratra.miju.plugin.question.model.Question;

final class EditReplyItemClickListener implements View.OnClickListener {
    final ReplyAdapter adapter;

    EditReplyItemClickListener(ReplyAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        if (this.adapter.activity.account.getApplyStatus() == 1) {
            // The button's tag holds its row's view holder, whose position picks the question from
            // the adapter.
            ReplyItemViewHolder holder = (ReplyItemViewHolder) ((Button) view).getTag();
            Question question = (Question) this.adapter.getItem(holder.position);
            question.clientAccount.name = this.adapter.formatClientName(question);
            // A client with no BrokerClient record counts as not blacklisted, as on the save path.
            if (this.adapter.activity.client != null && this.adapter.activity.client.blacklist) {
                this.adapter.activity.showToast("该客户已被拉黑，不能执行此操作！");
                return;
            } else {
                EditReplyQuestionUI_.builder(this.adapter.activity.getActivity()).setModel(question).start(2);
                return;
            }
        }
        this.adapter.activity.showToast("尚未通过诚信认证，不能操作该功能!");
    }
}
