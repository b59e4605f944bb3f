/*
 * Shows the client questions the broker has already answered, as a paged list with
 * pull-to-refresh. afterViews starts the first load and shows a progress dialog. loadQuestions
 * fetches one page off the main thread for the offset pageIndex * pageSize, then hands the result
 * to showQuestions or the message to showError on the UI thread; both end the refresh indicators
 * and dismiss the dialog. A header pull resets pageIndex to 0 so the list is replaced, a footer
 * pull increments it so the page is appended. Tapping a row decorates the client name and opens
 * ReplyQuestionUI with that question.
 */
package com.cyratra.miju.plugin.question.ui;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.cyratra.miju.R;
import com.cyratra.miju.api.result.ClientQuestionData;
import com.cyratra.miju.domain.BrokerClient;
import com.cyratra.miju.plugin.question.model.Question;
import com.cyratra.miju.service.ClientQuestionService;
import com.cyratra.miju.ui.base.BaseActivity;
import com.cyratra.miju.ui.common.LoadMoreListener;
import com.cyratra.miju.ui.common.OnHeaderRefreshListener;
import com.cyratra.miju.ui.common.PullToRefreshView;
import com.cyratra.miju.ui.common.QuestionListAdapter;
import com.cyratra.miju.ui.common.TitleBar;
import com.cyratra.miju.util.CommonUtils;

import java.util.ArrayList;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ItemClick;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.layout_my_question_list)
public class HistoryQuestionListUI extends BaseActivity implements
		OnHeaderRefreshListener, LoadMoreListener {

	@ViewById
	PullToRefreshView refreshView;

	@ViewById
	ListView listView;

	@ViewById
	LinearLayout hintLayout;

	@Bean
	QuestionListAdapter adapterBean;

	@Bean
    ClientQuestionService questionService;

	ArrayList<Question> questions;
	ProgressDialog progressDialog;

	@Bean
	TitleBar refreshBean;

	@AfterViews
	void afterViews() {

		// Nothing shown in this class makes the hint layout visible again.
		this.hintLayout.setVisibility(View.GONE);
		this.refreshView.setOnHeaderRefreshListener(this);
		this.refreshView.setOnFooterRefreshListener(this);
		this.refreshBean.setTitle("历史");
		// loadQuestions returns at once, and showQuestions or showError is queued on the main
		// thread behind this call, so progressDialog is assigned before either can dismiss it.
		loadQuestions();
		progressDialog = CommonUtils.showProgressDialog(getActivity(),
		"正在努力为您加载数据...");
	}

	/**
	 * Any exception, such as a row with no clientAccount, is only printed and the reply screen is
	 * not opened.
	 */
	@ItemClick(R.id.listview)
	void onItemClicked(int position) {

		try {
			Question q = (Question) this.adapterBean.getItem(position);
			// Overwrites the row's own name; repeated taps do not stack the tags, because
			// formatClientName builds from clientInfo.user.name, not from this field.
			q.clientAccount.name = formatClientName(q);
			ReplyQuestionUI_.builder(getActivity()).setModel(q).start();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns null when clientAccount is null, the plain user name when no flag is set, or
	 * name[tags] with tags in the order buyer, tenant, leasee, seller, joined by a full-width
	 * comma; e.g. isBuyer and isSeller give "Name[买房，出售]".
	 */
	String formatClientName(Question q) {
		String name = null;
		if (q.clientAccount != null) {
			BrokerClient account = q.clientAccount;
			StringBuffer sb = new StringBuffer();
			String subTitle = "";
			if (account.isBuyer) {
				subTitle += "买房";
			}
			if (account.isTenant) {
				if (subTitle.equals("")) {
					subTitle += "租房";
				} else {
					subTitle += "，租房";
				}
			}
			if (account.isLeasee) {
				if (subTitle.equals("")) {
					subTitle += "出租";
				} else {
					subTitle += "，出租";
				}
			}
			if (account.isSeller) {
				if (subTitle.equals("")) {
					subTitle += "出售";
				} else {
					subTitle += "，出售";
				}
			}
			name = account.clientInfo.user.name;
			if (!subTitle.equals("")) {
				sb.append(name).append("[").append(subTitle).append("]");
				name = sb.toString();
			}
		}
		return name;
	}

	@UiThread
	void showQuestions(ClientQuestionData result) {
		CommonUtils.dismissDialog(progressDialog);
		this.refreshView.onHeaderRefreshComplete();
		this.refreshView.onFooterRefreshComplete();
		// A null result keeps the current list, so a failed or empty page leaves earlier rows on
		// screen.
		if (result == null || result.list == null) {
			return;
		}

		ArrayList<Question> list = new ArrayList<Question>();
		for (int i = 0; i < result.list.size(); i++) {
			Question q = result.list.get(i);
			// Every question loaded here is marked as replied.
			q.reply = 1;
			list.add(q);
		}
		// Page 0 always replaces the list, so a header refresh drops appended pages; later pages
		// append.
		if (this.questions == null || this.questions.size() == 0
		|| this.pageIndex == 0) {
			this.questions = list;
		} else if (this.pageIndex > 0) {
			this.questions.addAll(list);
		}

		this.adapterBean.setItems(this.questions);
		this.listView.setAdapter(this.adapterBean);
		this.adapterBean.notifyDataSetChanged();

		// Scrolls toward the start of the latest page; e.g. 20 rows with pageSize 10 select index
		// 11.
		if (questions.size() > pageSize) {
			this.listView.setSelection((this.questions.size() - pageSize + 1));
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	/**
	 * The server offset is pageIndex * pageSize, e.g. page 2 starts at 20.
	 */
	int pageIndex = 0;
	int pageSize = 10;

	@Override
	public void onLoadMore(PullToRefreshView view) {
		// If the load fails, pageIndex stays advanced.
		this.pageIndex++;
		loadQuestions();
	}

	@UiThread
	void showError(String error) {
		CommonUtils.dismissDialog(progressDialog);
		this.refreshView.onHeaderRefreshComplete();
		this.refreshView.onFooterRefreshComplete();
		showToast(error);
	}

	@Background
	void loadQuestions() {
		try {
			ClientQuestionData result = this.questionService
					.getBrokerReplyClientQuestions(pageIndex * pageSize,
							pageSize);
			showQuestions(result);
		} catch (Exception e) {
			e.printStackTrace();
			// The message may be null when the exception carries none.
			showError(e.getMessage());
		}
	}

	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		// Resetting to 0 makes showQuestions replace the list rather than append.
		this.pageIndex = 0;
		loadQuestions();
	}
}
