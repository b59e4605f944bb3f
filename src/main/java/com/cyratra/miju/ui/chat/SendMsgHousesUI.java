/*
 * Shows a paged list of message threads for the customer id passed as an extra, requesting 20 rows
 * at a time on a background thread and rendering them on the UI thread. Pull-down refresh discards
 * the rows and starts again at page 0; pull-up moves to the next page and appends. Success either
 * builds a new ThreadListAdapter or extends the current rows. Failure completes the refresh
 * indicators, dismisses the progress dialog and shows a toast.
 */
package com.cyratra.miju.ui.chat;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences.Editor;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.cyratra.miju.R;
import com.cyratra.miju.api.result.ThreadMessageData;
import com.cyratra.miju.cache.ChatRepository;
import com.cyratra.miju.domain.BrokerClient;
import com.cyratra.miju.domain.User;
import com.cyratra.miju.prefs.MijuPreferences;
import com.cyratra.miju.service.AccountService;
import com.cyratra.miju.service.BrokerHouseService;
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
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.DisplayImageOptions.Builder;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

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

@EActivity(R.layout.send_message_housings)
public class SendMsgHousesUI extends BaseActivity implements OnHeaderRefreshListener, LoadMoreListener {

	@ViewById(R.id.client_message_housings)
	ListView messageList;

	@ViewById
	LinearLayout emptyView;

	@Extra
	long customerId;
	
	BrokerClient brokerClient;

	@Bean
	TopBar titleBar;

	@ViewById
	PullToRefreshView refreshView;

	ThreadListAdapter adapter;

	@Bean
	ClientService messageService;

	@Bean
	BrokerHouseService clientService;
	
	@Bean
	ChatRepository repository;

	@Bean
	ThreadService threadGroupService;

	@Bean
	ContactsUploadService threadService;

	@Bean
	AccountService houseService;

	/**
	 * Rows gathered across pages. Null or empty means the next successful page replaces the
	 * adapter instead of appending to it.
	 */
	List<com.cyratra.miju.domain.Thread> threads;

	ProgressDialog progressDialog;

	ImageLoader imageLoader;

	DisplayImageOptions displayOptions;

	User user;

	@Pref
	public MijuPreferences prefs;

	/**
	 * Zero-based page index; the request offset is page * pageSize, so page 2 asks for 20 rows
	 * starting at row 40.
	 */
	int page = 0;

	int pageSize = 20;

	private View footerView;
	private Button loadMoreButton;

	@AfterViews
	void initViews() {

		refreshView.setOnFooterRefreshListener(this);
		refreshView.setOnHeaderRefreshListener(this);

		initImageLoader();

		user = houseService.getCurrentUser();

		footerView = getLayoutInflater().inflate(R.layout.listview_footer, null);

		loadMoreButton = (Button) footerView.findViewById(R.id.load_button); // 点击加载更多按钮

		titleBar.setTitle("房源");

		// Stays visible until showMessages or showError dismisses it after the first background
		// load.
		progressDialog = CommonUtils.showProgressDialog(getActivity(), "正在查询数据...");

		loadMessages();

		loadMoreButton.setOnClickListener(new SendMsgHousesAddClickListener(this));

	}

	/**
	 * 返回
	 */
	@Click
	void onBackClicked() {
		onBackPressed();
	}

	/**
	 * Request 910 returning RESULT_OK also closes this screen, through the same back handling as
	 * the back button.
	 */
	@OnActivityResult(910)
	void onBackResult(int resultCode, Intent data) {
		if (resultCode == Activity.RESULT_OK) {
			onBackClicked();
		}
	}

	int pendingPosition = -1;

	@UiThread
	void showMessages(ThreadMessageData result) {

		// Both indicators are completed whichever gesture started the load, because the same
		// method serves header and footer refreshes.
		refreshView.onHeaderRefreshComplete();
		refreshView.onFooterRefreshComplete();

		CommonUtils.dismissDialog(progressDialog);

		// A null result or list keeps any rows already shown; only when nothing has been loaded
		// yet do the list and refresh container give way to the empty view.
		if (result == null || result.threadList == null)
		// error handling
		{

			if (threads == null || threads.size() == 0) {

				// error handling
				messageList.setVisibility(View.GONE);
				emptyView.setVisibility(View.VISIBLE);
				refreshView.setVisibility(View.GONE);
			}

		} else {

			// onHeaderRefresh sets threads to null, which routes the next page here so a fresh
			// adapter replaces the old rows instead of appending to them.
			if (threads == null || threads.size() == 0) {
				threads = result.threadList;
				adapter = new ThreadListAdapter(this, getActivity(), threads);
				messageList.setAdapter(adapter);

			} else {
				threads.addAll(result.threadList);
				adapter.notifyDataSetChanged();
			}
		}
	}

	/**
	 * Advances one page before loading, so each pull-up moves the request offset forward by
	 * pageSize.
	 */
	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		page++;

		loadMessages();
	}

	@UiThread
	void showError(String msg) {
		refreshView.onHeaderRefreshComplete();
		refreshView.onFooterRefreshComplete();
		CommonUtils.dismissDialog(progressDialog);
		showToast(msg);
	}

	/**
	 * Clears the rows and returns to page 0, shows the stored last-refresh time (or now, when none
	 * is stored), then stores the current time. Because loadMessages returns at once, that time is
	 * saved when the request starts, not when it succeeds.
	 */
	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		threads = null;
		page = 0;

		long date = prefs.getSharedPreferences().getLong("last_update_client_time", 0);
		if (date == 0) {
			date = System.currentTimeMillis();
		}
		String label = DateUtils.formatMillis(date, "MM-dd hh:mm");
		// 设置更新时间
		refreshView.setLastUpdated(label);

		loadMessages();

		date = System.currentTimeMillis();
		// 将数据更新时间写入共享参数
		Editor editor = prefs.getSharedPreferences().edit();
		editor.putLong("last_update_client_time", date);
		editor.commit();
	}

	/**
	 * Runs on a background thread. page 1, for example, requests 20 rows from offset 20. Any
	 * exception is printed and its message passed to showError, which shows it as a toast.
	 */
	@Background
	void loadMessages() {
		loadMoreButton.setText("loading...");
		try {
			ThreadMessageData result = messageService.getThreadMessages(customerId, page * pageSize, pageSize);
			showMessages(result);
		} catch (Exception e) {
			e.printStackTrace();
			showError(e.getMessage());
		}
	}

	/**
	 * The built options draw images with corners rounded to a 4-pixel radius.
	 */
	public void initImageLoader() {
		imageLoader = ImageLoader.getInstance();
		Builder builder = new Builder();
		builder.displayer(new RoundedBitmapDisplayer(4));
		displayOptions = builder.build();
	}

}
