/*
 * Wires the buyer fragment's services, views and threading: onCreate creates the services before
 * the base onCreate, onCreateView keeps the root view, and onViewCreated binds views and
 * listeners. showThreads is overridden to post to a Handler, and sync, reload and group loading
 * are queued on BackgroundExecutor. Each task class calls back through a static run method into a
 * private super method, which reaches the inherited implementation rather than the override.
 * Calling the public method from a task would only queue it again.
 */
package com.cyratra.miju.ui.client2;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.cyratra.miju.R;
import com.cyratra.miju.api.vo.ThreadGroupVo;
import com.cyratra.miju.prefs.MijuPreferences;
import com.cyratra.miju.service.AccountServiceImpl;
import com.cyratra.miju.service.MessageSyncService;
import com.cyratra.miju.service.ServiceHub;
import com.cyratra.miju.ui.common.ClientThreadAdapterImpl;
import com.cyratra.miju.ui.common.PullToRefreshView;

import java.util.List;

import org.androidannotations.api.BackgroundExecutor;

public final class BuyerMsgFragmentImpl extends BuyerMsgFragment {

	private View rootView;

	/**
	 * Handler() binds to the looper of the thread that constructs the fragment, and posted
	 * showThreads work runs there.
	 */
	private Handler handler = new Handler();

	public static BuyerMsgFragmentBuilder builder() {
		return new BuyerMsgFragmentBuilder();
	}

	private void initServices(Bundle savedInstanceState) {
		prefs = new MijuPreferences(getActivity());
		adapter = ClientThreadAdapterImpl.create(getActivity());
		messageService = ServiceHub.getInstance(getActivity());
		threadRepository = MessageSyncService.create(getActivity());
		accountService = AccountServiceImpl.getInstance(getActivity());
	}

	// entry points for the task classes to run the base implementations
	static void runReloadThreads(BuyerMsgFragmentImpl fragment) {
		fragment.superReloadThreads();
	}

	static void runShowThreads(BuyerMsgFragmentImpl fragment, List groups, int type) {
		fragment.superShowThreads(groups, type);
	}

	static void runSyncThreads(BuyerMsgFragmentImpl fragment, boolean gotoLastRecords) {
		fragment.superSyncThreads(gotoLastRecords);
	}

	static void runLoadThreadGroups(BuyerMsgFragmentImpl fragment) {
		fragment.superLoadThreadGroups();
	}

	private void bindViews() {
		emptyView = (TextView) findViewById(R.id.empty);
		refreshView = (PullToRefreshView) findViewById(R.id.thread_refresh_layout);
		listView = (ListView) findViewById(R.id.list);
		// The list is looked up again as a plain View, so the click listener is set only when the
		// layout has the list.
		View listView_listView = findViewById(R.id.list);
		if (listView_listView != null) {
			((AdapterView<?>) listView_listView)
					.setOnItemClickListener(new BuyerItemClickListener(this));
		}

		((ClientThreadAdapterImpl) adapter).refreshAdapter();
		((ServiceHub) messageService).refresh();
		((MessageSyncService) threadRepository).refresh();
		((AccountServiceImpl) accountService).refresh();
		// The refresh calls above assume the fields still hold the objects initServices assigned,
		// and initViews runs last because its long-click binding needs listView set.
		initViews();
	}

	public View findViewById(int id) {
		// Returns null until onCreateView has stored the root view, so bindViews would get null
		// views if run earlier.
		return (rootView == null ? null : rootView.findViewById(id));
	}

	@Override
	public void showThreads(List<ThreadGroupVo> groups, int type) {
		handler.post(new BuyerShowThreadsTask(this, groups, type));
	}

	@Override
	public void syncThreads(boolean gotoLastRecords) {
		BackgroundExecutor.execute(new BuyerSyncTask(this, gotoLastRecords));
	}

	@Override
	public void reloadThreads() {
		BackgroundExecutor.execute(new BuyerLoadTask(this));
	}

	@Override
	public void loadThreadGroups() {
		BackgroundExecutor.execute(new BuyerLoadGroupsTask(this));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Services are assigned before the base onCreate runs, so they exist by the time any base
		// lifecycle code uses them.
		initServices(savedInstanceState);
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = super.onCreateView(inflater, container, savedInstanceState);
		// The inherited onCreateView can return null, and the fragment layout is then inflated
		// here without attaching it to the container.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.fragment_thread2, container,
					false);
		}
		return rootView;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		bindViews();
	}

	private void superReloadThreads() {
		super.reloadThreads();
	}

	private void superShowThreads(List groups, int type) {
		super.showThreads(groups, type);
	}

	private void superSyncThreads(boolean gotoLastRecords) {
		super.syncThreads(gotoLastRecords);
	}

	private void superLoadThreadGroups() {
		super.loadThreadGroups();
	}

}
