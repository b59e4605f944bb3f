/*
 * Activity for answering, or editing the answer to, one client question passed in as an extra.
 * initViews fills in the client name, the question text and any existing answer, then attaches a
 * text watcher and a title bar item handled by EditReplySaveClickListener. submitReply sends the
 * trimmed text in the background and reports through onReplySent or showError on the UI thread. A
 * successful send sets RESULT_OK and closes the screen, which makes the list screen reload.
 */
package com.cyratra.miju.plugin.question.ui;

import android.app.ProgressDialog;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.cyratra.miju.plugin.question.model.Question;
import com.cyratra.miju.service.AccountService;
import com.cyratra.miju.service.ClientQuestionService;
import com.cyratra.miju.service.ClientService;
import com.cyratra.miju.ui.base.BaseActivity;
import com.cyratra.miju.ui.client.ClientHomepageUI_;
import com.cyratra.miju.ui.common.TopBar;
import com.cyratra.miju.util.CommonUtils;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

/**
 * 回答客户提问
 */
@EActivity(2130903124)
public class EditReplyQuestionUI extends BaseActivity {

	@Bean
	TopBar titleBar;

	@ViewById
	TextView clientNameView;
	@ViewById
	TextView questionView;
	@ViewById
	EditText replyEdit;
	@ViewById
	TextView countView;
	@Extra
	Question question;
	@Bean
	ClientQuestionService questionService;

	@Bean
	ClientService accountService;

	/**
	 * Used here only for removeFromBlacklist.
	 */
	@Bean
	AccountService replyService;
	ProgressDialog progressDialog;

	private TextWatcher textWatcher = new ReplyTextWatcher(this);

	@AfterViews
	void initViews() {
		titleBar.setTitle("回答");
		titleBar.addTextItem("确定", new EditReplySaveClickListener(this));
		// When a question is given, clientAccount must be set, because its name is read without a
		// check.
		if (question != null) {
			clientNameView.setText(question.clientAccount.name);
			if (question.question != null && !question.equals(""))
				questionView.setText(question.question);
			// A pending replyQuestion text takes priority over the owner's saved reply when the
			// edit box is filled.
			if (question.replyQuestion != null
					&& !question.replyQuestion.equals("")) {
				replyEdit.setText(question.replyQuestion);
				// The counter shows how many of 500 characters are left; a 120-character answer
				// leaves 380.
				long leftCount = 500 - question.replyQuestion.length();
				countView.setText(leftCount + "");
			} else if (question.ownerReply != null
					&& question.ownerReply.reply != null
					&& !question.ownerReply.reply.equals("")) {
				replyEdit.setText(question.ownerReply.reply);
				long leftCount = 500 - question.ownerReply.reply.length();
				countView.setText(leftCount + "");
			}
		}
		// The watcher is added after the prefill, so setting the existing text does not trigger
		// it.
		replyEdit.addTextChangedListener(textWatcher);
	}

	@Background
	void doSendReply(long clientId, boolean addBlackList) {
		try {
			boolean addResult = replyService.removeFromBlacklist(clientId);

			// The reply is submitted only when removeFromBlacklist returns true for this client.
			if (addResult)
				submitReply();
		} catch (Exception ex) {
			ex.printStackTrace();
			showError(ex.getMessage());
		}
	}

	@UiThread
	void showError(String msg) {
		CommonUtils.dismissDialog(progressDialog);
		showToast(msg);
	}

	@UiThread
	void onReplySent(boolean flag) {
		CommonUtils.dismissDialog(progressDialog);

		// A false result only dismisses the dialog and leaves the screen open.
		if (flag) {
			showToast("回答成功!");
			// -1 is RESULT_OK, which makes the list screen reload from its first page.
			setResult(-1);
			onBackPressed();
		}
	}

	@Background
	void submitReply() {
		String reply = this.replyEdit.getText().toString().trim();
		// trim makes whitespace-only input count as empty, and empty input is rejected with a
		// message instead of a service call.
		if ((reply != null) && (!reply.equals(""))) {
			try {
				boolean flag = questionService.replyClientQuestion(
						question.id, reply);
				onReplySent(flag);
			} catch (Exception ex) {
				ex.printStackTrace();
				showError(ex.getMessage());
			}
		} else {
			showError("请输入问题答复！");
		}
	}

	@Click
	void openClientHomepage() {
		hideKeyboard();
		// Opens the asker's homepage by the user id under the question's client account.
		ClientHomepageUI_.intent(getActivity())
				.withCustomerId(question.clientAccount.clientInfo.user.id)
				.start();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}
}
