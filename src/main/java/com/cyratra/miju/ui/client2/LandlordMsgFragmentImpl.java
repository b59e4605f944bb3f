/*
 * Wires the landlord fragment's services, views and threading: onCreate assigns the preferences,
 * adapter and services, then runs the base onCreate; onCreateView keeps the root view; and
 * onViewCreated binds views and listeners. showThreads is posted to a Handler as a
 * LandlordShowThreadsTask, and sync, reload and group loading are queued on BackgroundExecutor as
 * runnables. The static run methods and private super methods let helper classes in the package
 * reach the inherited implementations, skipping these overrides, which would only queue the call
 * again.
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

public final class LandlordMsgFragmentImpl extends LandlordMsgFragment {

	private View rootView;

	/**
	 * Bound to the looper of the constructing thread, which is where posted showThreads calls run.
	 */
	private Handler handler = new Handler();

	public static LandlordFragmentBuilder builder() {
		return new LandlordFragmentBuilder();
	}

	private void initServices(Bundle savedInstanceState) {
		prefs = new MijuPreferences(getActivity());
		adapter = ClientThreadAdapterImpl.create(getActivity());
		accountService = AccountServiceImpl.getInstance(getActivity());
		messageService = ServiceHub.getInstance(getActivity());
		threadRepository = MessageSyncService.create(getActivity());
	}

	// entry points for the task classes to run the base implementations
	static void runReloadThreads(LandlordMsgFragmentImpl fragment) {
		fragment.superReloadThreads();
	}

	static void runShowThreads(LandlordMsgFragmentImpl fragment, List groups, int type) {
		fragment.superShowThreads(groups, type);
	}

	static void runSyncThreads(LandlordMsgFragmentImpl fragment, boolean gotoLastRecords) {
		fragment.superSyncThreads(gotoLastRecords);
	}

	static void runLoadThreadGroups(LandlordMsgFragmentImpl fragment) {
		fragment.superLoadThreadGroups();
	}

	private void bindViews() {
		listView = (ListView) findViewById(R.id.list);
		emptyView = (TextView) findViewById(R.id.empty);
		refreshView = (PullToRefreshView) findViewById(R.id.thread_refresh_layout);
		// Looked up a second time as a View, so the item click listener is attached only when the
		// list exists in the layout.
		View listView_listView = findViewById(R.id.list);
		if (listView_listView != null) {
			((AdapterView<?>) listView_listView)
					.setOnItemClickListener(new LandlordItemClickListener(this));
		}

		((ClientThreadAdapterImpl) adapter).refreshAdapter();
		((AccountServiceImpl) accountService).refresh();
		((ServiceHub) messageService).refresh();
		((MessageSyncService) threadRepository).refresh();
		// Runs after the views are assigned because initViews sets the long-click listener on
		// listView; the casts above expect the objects from initServices.
		initViews();
	}

	public View findViewById(int id) {
		// Gives null for every id until onCreateView stores the root view.
		return (rootView == null ? null : rootView.findViewById(id));
	}

	@Override
	public void showThreads(List<ThreadGroupVo> groups, int type) {
		handler.post(new LandlordShowThreadsTask(this, groups, type));
	}

	@Override
	public void syncThreads(boolean gotoLastRecords) {
		BackgroundExecutor.execute(new LandlordRefreshRunnable(this, gotoLastRecords));
	}

	@Override
	public void reloadThreads() {
		BackgroundExecutor.execute(new LandlordBackgroundRunnable(this));
	}

	@Override
	public void loadThreadGroups() {
		BackgroundExecutor.execute(new LandlordLoadRunnable(this));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Services come first, so the fields are set before the base onCreate and the role setup
		// run.
		initServices(savedInstanceState);
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = super.onCreateView(inflater, container, savedInstanceState);
		// When the inherited onCreateView returns no view, the shared layout is inflated without
		// attaching it to the container.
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
