package com.cyratra.miju.ui.chat;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.cyratra.miju.R;
import com.cyratra.miju.api.vo.ThreadGroupVo;
import com.cyratra.miju.domain.Thread;
import com.cyratra.miju.prefs.AppConstants;
import com.cyratra.miju.service.ThreadService;
import com.cyratra.miju.ui.base.BaseActivity;
import com.cyratra.miju.ui.common.ClientThreadAdapter;
import com.cyratra.miju.ui.common.SimpleAlertDialog;
import com.cyratra.miju.ui.common.TopBar;
import com.cyratra.miju.util.CommonUtils;

import java.util.Collections;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ItemClick;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

/**
 * 客户咨询列表: the threads of one inquiry group (thread.objectType 208 buyers, 209 renters, 301
 * sellers, 302 landlords), newest first; a row opens its chat.
 */
@EActivity(R.layout.msg_housings)
public class MsgHousesAskUI extends BaseActivity {

	/**
	 * Read from the launching intent's extras before onCreate. It stays null if the extra is
	 * missing or is not a Thread, and every method here reads thread.objectType.
	 */
	@Extra
	Thread thread;

	@ViewById(R.id.thread_list)
	protected ListView listView;

	@ViewById(R.id.message_emptyView)
	protected TextView emptyView;

	@Bean
	TopBar titleBar;

	@Bean
	ClientThreadAdapter adapter;

	@Bean
	ThreadService threadRepository;

	private MsgHousesAskReceiver receiver;

	/**
	 * 清空提示
	 */
	SimpleAlertDialog loader;
	ProgressDialog progressDialog;

	/**
	 * The group's name; getTitle returns it for the clear prompt.
	 */
	private String buildTitle() {
		// Only these four group types have a name; any other objectType falls back to the generic
		// title.
		if (thread.objectType == 208) {
			return "买房客户";
		} else if (thread.objectType == 209) {
			return "租房客户";
		} else if (thread.objectType == 301) {
			return "出售客户";
		} else if (thread.objectType == 302) {
			return "出租客户";
		}
		return "客户咨询";
	}

	@AfterViews
	void initViews() {
		titleBar.addTextItem("清空", new ClearHousesClickListener(this));
		// The same text goes to the activity title, which the clear prompt reads back through
		// getTitle.
		setTitle(buildTitle());
		titleBar.setTitle(buildTitle());

		listView.setOnItemLongClickListener(new NoOpItemLongClickListener(this));
		listView.setOnItemLongClickListener(new DeleteMessageLongClickListener(this));
	}

	@ItemClick(R.id.thread_list)
	void openChat(int position) {
		ThreadGroupVo group = adapter.getItem(position);
		Thread t = threadRepository.getThread(group.id);
		// The request code is the group type, but onActivityResult ignores it and looks only at
		// the result code.
		ChattingUI_.builder(this).putThread(t).startForResult(thread.objectType);
	}

	/**
	 * Runs on a background thread and hands the group's threads to sortGroups.
	 */
	@Background
	void loadThreads() {
		// Only the query runs off the UI thread; sorting and binding are handed back to sortGroups
		// on the UI thread.
		sortGroups(threadRepository.getGroupedThreads(thread.objectType));
	}

	/**
	 * Runs on the UI thread: newest modification first, then the list or the empty view.
	 */
	@UiThread
	void sortGroups(List<ThreadGroupVo> groups) {
		// A null result is not sorted but is still passed to the adapter, which then shows the
		// empty view when its count is 0.
		if (groups != null) {
			Collections.sort(groups, new ThreadGroupModificationComparator(this));
		}
		// Rows here are single threads, so titleOf shows the chat partner's name, not the group
		// name.
		adapter.setGroupRows(false);
		adapter.setItems(groups);
		listView.setAdapter(adapter);

		if (adapter.getCount() == 0) {
			emptyView.setVisibility(View.VISIBLE);
		} else {
			emptyView.setVisibility(View.GONE);
		}
	}

	void reload() {
		loadThreads();
	}

	/**
	 * Removes every thread listed, closes the progress dialog that the clear prompt opened, and
	 * reloads.
	 */
	void removeClosedThreads() {
		// Deletes exactly the rows currently shown, looking each thread up again by group id.
		for (ThreadGroupVo group : adapter.getItems()) {
			threadRepository.removeThread(threadRepository.getThread(group.id));
		}

		// Closed before the reload, so the dialog does not wait on the background query.
		CommonUtils.dismissDialog(progressDialog);

		loadThreads();
	}

	/**
	 * A chat that changed something answers with result code 1, which reloads the list.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if (1 == resultCode) {
			loadThreads();
		}
	}

	@Override
	public void onPause() {
		// Pairs with the registration in onResume. Unregistering in onPause keeps exactly one
		// registration per resume.
		unregisterReceiver(receiver);
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.cyratra.miju.message.NOTIFICATION_UPDATED");
		// Priority matters only for ordered broadcasts.
		filter.setPriority(AppConstants.retryCount);
		filter.addAction("com.cyratra.miju.action_sync_working_end");

		// The receiver is created once and then re-registered on each resume.
		if (receiver == null) {
			receiver = new MsgHousesAskReceiver(this);
		}
		registerReceiver(receiver, filter);

		// Reloads on every resume. Android delivers onActivityResult before onResume, so a result
		// code of 1 causes two loads.
		loadThreads();
	}
}
