/*
 * Shows one client question and the broker's answer to it. afterViews sets the title, adds an edit
 * item to the top bar, fills the client name and question text from the question extra and starts
 * loadReply. loadReply fetches the reply by question id off the main thread and showReply writes
 * it into both the model and the view. When request 2 returns RESULT_OK, the screen passes that
 * result to its own caller and closes.
 */
package com.cyratra.miju.plugin.question.ui;

import android.content.Intent;
import android.widget.TextView;

import com.cyratra.miju.R;
import com.cyratra.miju.api.result.BrokerReplyData;
import com.cyratra.miju.plugin.question.model.Question;
import com.cyratra.miju.service.ClientQuestionService;
import com.cyratra.miju.ui.base.BaseActivity;
import com.cyratra.miju.ui.client.ClientHomepageUI_;
import com.cyratra.miju.ui.common.TopBar;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.OnActivityResult;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

/**
 * 回复页面
 */
@EActivity(R.layout.layout_reply_ui)
public class ReplyQuestionUI extends BaseActivity {

	@ViewById
	TextView replyView;

	@Bean
	ClientQuestionService questionService;

	@ViewById
	TextView questionView;

	@ViewById
	TextView clientNameView;

	@Bean
	TopBar replyBean;

	@Extra
	Question question;

	@AfterViews
	void afterViews() {
		this.replyBean.setTitle("回答");
		this.replyBean.addTextItem("编辑", new ReplySubmitClickListener(this));
		// The header stays empty without a question, and an empty question text leaves
		// questionView unchanged.
		if (question != null) {
			clientNameView.setText(question.clientAccount.name);
			if (question.question != null && !question.question.equals("")) {
				questionView.setText(question.question);
			}
		}
		loadReply();
	}

	/**
	 * Passes RESULT_OK on to this screen's caller before closing; any other result keeps the
	 * screen open.
	 */
	@OnActivityResult(2)
	void onReplyResult(int resultCode, Intent data) {
		if (resultCode == RESULT_OK) {
			setResult(resultCode);
			onBackPressed();
		}
	}

	@UiThread
	void showReply(BrokerReplyData reply) {

		if (reply == null || reply.reply == null) {
			return;
		}

		// Stored on the question as well as shown, so later uses of this question object carry the
		// loaded reply.
		this.question.replyQuestion = reply.reply.reply;
		this.replyView.setText(this.question.replyQuestion);
	}

	@Click
	void openClientHomepage() {
		// Uses the client's user id as the customer id for the homepage.
		ClientHomepageUI_.intent(getActivity())
				.withCustomerId(this.question.clientAccount.clientInfo.user.id).start();
	}

	@Background
	void loadReply() {
		try {
			BrokerReplyData reply = this.questionService
					.getBrokerReply(question.id);
			showReply(reply);
		} catch (Exception e) {
			// Failures are only printed; the reply view stays empty and no message is shown.
			e.printStackTrace();
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}
}
