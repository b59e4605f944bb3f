/*
 * Lists the questions of one client, given by the clientId extra, in pages of 20 with
 * pull-to-refresh. afterViews looks up the current account, user and broker client and shows a
 * progress dialog, but starts no load; loads start from onResume, a header pull, a footer pull or
 * a RESULT_OK from request 2. loadQuestions fetches the page at pageIndex * pageSize off the main
 * thread and hands the result to showQuestions, or the message to showError, on the UI thread.
 * Page 0, or an empty list, replaces the rows with a new adapter; later pages append. A header
 * pull also records its time in preferences for the last-updated label.
 */
package com.cyratra.miju.plugin.question.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.cyratra.miju.R;
import com.cyratra.miju.api.result.ClientQuestionData;
import com.cyratra.miju.domain.Account;
import com.cyratra.miju.domain.BrokerClient;
import com.cyratra.miju.domain.User;
import com.cyratra.miju.cache.ChatRepository;
import com.cyratra.miju.prefs.MijuPreferences;
import com.cyratra.miju.plugin.question.model.Question;
import com.cyratra.miju.service.AccountService;
import com.cyratra.miju.service.BrokerHouseService;
import com.cyratra.miju.service.ClientQuestionService;
import com.cyratra.miju.service.ClientService;
import com.cyratra.miju.service.ContactsUploadService;
import com.cyratra.miju.service.ThreadService;
import com.cyratra.miju.ui.base.BaseActivity;
import com.cyratra.miju.ui.common.LoadMoreListener;
import com.cyratra.miju.ui.common.OnHeaderRefreshListener;
import com.cyratra.miju.ui.common.PullToRefreshView;
import com.cyratra.miju.ui.common.TopBar;
import com.cyratra.miju.util.CommonUtils;
import com.cyratra.miju.util.DateUtils;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.OnActivityResult;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;

/**
 * 和客户的提问
 */
@EActivity(R.layout.activity_client_question)
public class SomeClientQuestionUI extends BaseActivity implements
        OnHeaderRefreshListener, LoadMoreListener {
    @Click
    void goBack() {
        onBackPressed();
    }

    /**
     * A RESULT_OK from request 910 closes this screen as well.
     */
    @OnActivityResult(910)
    void onCloseResult(int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            goBack();
        }
    }

    /**
     * Both refresh indicators end and the dialog closes whatever the result, so a failed page
     * never leaves a spinner running.
     */
    @UiThread
    void showQuestions(ClientQuestionData result) {
        this.refreshView.onFooterRefreshComplete();
        this.refreshView.onHeaderRefreshComplete();
        CommonUtils.dismissDialog(progressDialog);
        if (result == null || result.list == null) {
            showToast("未查询到更多的数据！");
            // When nothing has been shown yet, the list and refresh view are hidden and a second
            // toast follows; the next reload that returns data makes them visible again.
            if (questions == null || questions.size() == 0) {
                this.listView.setVisibility(View.GONE);
                this.refreshView.setVisibility(View.GONE);
                showToast("未查询到新数据！");
            }
            return;
        }
        // The replace path is the only place that sets questions and creates the adapter, so when
        // the append path runs, adapter already exists.
        if (pageIndex == 0 || questions == null || questions.size() == 0) {
            this.listView.setVisibility(View.VISIBLE);
            this.refreshView.setVisibility(View.VISIBLE);
            this.questions = result.list;
            this.adapter = new ReplyAdapter(this, getActivity(),
                    this.questions);
            this.listView.setAdapter(this.adapter);
        } else {
            this.questions.addAll(result.list);
        }
        this.adapter.notifyDataSetChanged();
    }

    @ViewById
    PullToRefreshView refreshView;

    int pageIndex = 0;
    /**
     * The offset sent is pageIndex * pageSize, e.g. page 3 starts at 60.
     */
    int pageSize = 20;
    @Extra
    long clientId;
    BrokerClient client;

    @ViewById(2131100545)
    ListView listView;

    @Bean
    ClientService clientService;

    @Bean
    ClientQuestionService questionService;

    @Bean
    BrokerHouseService brokerHouseService;

    @Bean
    ChatRepository chatRepository;

    @Bean
    ThreadService threadService;

    @Bean
    ContactsUploadService contactsUploadService;

    @Bean
    AccountService accountService;

    /**
     * Null until the first non-null result, and set back to null by a header refresh.
     */
    List<Question> questions;

    @Bean
    TopBar clientBean;

    ReplyAdapter adapter;

    ProgressDialog progressDialog;

    User user;

    @Override
    public void onLoadMore(PullToRefreshView view) {
        // If the load fails, pageIndex stays advanced.
        pageIndex++;
        loadQuestions();
    }

    @UiThread
    void showError(String error) {
        CommonUtils.dismissDialog(progressDialog);
        // Unlike showQuestions, this does not end the refresh indicators.
        showToast(error);
    }

    @AfterViews
    void afterViews() {
        // account, user and client are read once, on the main thread, before any load runs.
        this.account = this.accountService.getCurrentAccount();
        this.refreshView.setOnFooterRefreshListener(this);
        this.refreshView.setOnHeaderRefreshListener(this);
        this.user = accountService.getCurrentUser();
        // The row reply buttons check this client's blacklist flag.
        this.client = clientService.findBrokerClient(user.id, clientId);
        this.clientBean.setTitle("提问");
        // Dismissed by showQuestions or showError once the first load started from onResume
        // returns.
        progressDialog = CommonUtils.showProgressDialog(getActivity(),
                "正在查询数据...");

    }

    /**
     * Holds "last_update_client_time", written on each header refresh.
     */
    @Pref
    public MijuPreferences prefs;

    Account account;

    /**
     * After a RESULT_OK from request 2, the list is reloaded from the first page, which replaces
     * it.
     */
    @OnActivityResult(2)
    void onRefreshResult(int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            this.pageIndex = 0;
            loadQuestions();
        }
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        // Clearing questions sends the next result down the replace path in showQuestions.
        this.questions = null;
        this.pageIndex = 0;
        long time = this.prefs.getSharedPreferences().getLong(
                "last_update_client_time", 0);
        // A stored 0 means no earlier refresh, so the label shows the current time instead.
        if (time == 0) {
            time = System.currentTimeMillis();
        }
        this.refreshView.setLastUpdated(DateUtils.formatMillis(time,
                "MM-dd hh:mm"));
        loadQuestions();
        // The time is stored when the load starts, not when it finishes, so it is saved even if
        // the load fails.
        long currentTime = System.currentTimeMillis();
        this.prefs.getSharedPreferences().edit()
                .putLong("last_update_client_time", currentTime).commit();
    }

    @Background
    void loadQuestions() {
        try {
            // A failure, or a null message from it, goes to showError.
            ClientQuestionData result = this.questionService
                    .getQuestionsByModel(clientId, pageIndex * pageSize,
                            pageSize);
            showQuestions(result);
        } catch (Exception e) {
            e.printStackTrace();
            showError(e.getMessage());
        }
    }

    int selectedIndex = -1;

    /**
     * Loads again on every resume, from the first page, so the reload replaces the list instead of
     * appending a page that is already shown.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // This is also the screen's first load, since afterViews starts none.
        this.pageIndex = 0;
        loadQuestions();
    }
}
