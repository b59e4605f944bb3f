/*
 * Sets up the renter message thread list on top of TenantListFragment and moves its work onto
 * other threads. onCreate fills the collaborator fields before the base onCreate, and onCreateView
 * keeps the root view for findViewById. onViewCreated looks up the pull-to-refresh, empty and list
 * views, attaches the item click listener, refreshes the collaborators and then calls initViews.
 * syncThreads, reloadThreads and loadThreadGroups each queue the base version on
 * BackgroundExecutor, while showThreads posts the base version to uiHandler. Each hop goes through
 * a runnable that reaches the private super calls via the static entry points.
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

public final class MsgRenterFragment
    extends TenantListFragment
{

    /**
     * Posts to the looper of the thread that constructs the fragment.
     */
    private Handler uiHandler = new Handler();
    private View rootView;

    public static MsgRenterFragmentBuilder builder() {
        return new MsgRenterFragmentBuilder();
    }

    private void initBeans(Bundle savedInstanceState) {
        prefs = new MijuPreferences(getActivity());
        threadRepository = MessageSyncService.create(getActivity());
        messageService = ServiceHub.getInstance(getActivity());
        adapter = ClientThreadAdapterImpl.create(getActivity());
        accountService = AccountServiceImpl.getInstance(getActivity());
    }

    // Entry points for the runnables to reach the base class implementations.
    static void runSuperReloadThreads(MsgRenterFragment fragment) {
        fragment.superReloadThreads();
    }

    static void runSuperShowThreads(MsgRenterFragment fragment, List list, int count) {
        fragment.superShowThreads(list, count);
    }

    static void runSuperSyncThreads(MsgRenterFragment fragment, boolean isPullToRefresh) {
        fragment.superSyncThreads(isPullToRefresh);
    }

    static void runSuperLoadThreadGroups(MsgRenterFragment fragment) {
        fragment.superLoadThreadGroups();
    }

    private void onViewsInjected() {
        refreshView = (PullToRefreshView) findViewById(R.id.pull_refresh);
        emptyView = (TextView) findViewById(2131099891);
        listView = (ListView) findViewById(R.id.thread_list_view);
        {
            AdapterView view = (AdapterView) findViewById(R.id.thread_list_view);
            if (view!= null) {
                // The clicked position is passed unchanged to openThread.
                view.setOnItemClickListener(new RenterItemClickListener(this));
            }
        }
        ((MessageSyncService) threadRepository).refresh();
        ((ServiceHub) messageService).refresh();
        ((ClientThreadAdapterImpl) adapter).refreshAdapter();
        ((AccountServiceImpl) accountService).refresh();
        // Called after every view and collaborator above is in place.
        initViews();
    }

    public View findViewById(int id) {
        // Null before onCreateView stores the root.
        if (rootView == null) {
            return null;
        }
        return rootView.findViewById(id);
    }

    @Override
    public void showThreads(final List<ThreadGroupVo> groups, final int syncedCount) {
        // The list and the count are captured in the runnable as given and applied on uiHandler's
        // thread.
        uiHandler.post(new RenterListUpdateRunnable(this, groups, syncedCount));
    }

    @Override
    public void syncThreads(final boolean isPullToRefresh) {
        BackgroundExecutor.execute(new RenterRefreshRunnable(this, isPullToRefresh));
    }

    @Override
    public void reloadThreads() {
        BackgroundExecutor.execute(new RenterLoadRunnable(this));
    }

    @Override
    public void loadThreadGroups() {
        // Takes two executor hops: RenterBackgroundRunnable queues RenterBackgroundCountRunnable,
        // which runs the base loadThreadGroups.
        BackgroundExecutor.execute(new RenterBackgroundRunnable(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Before super.onCreate, so base lifecycle code sees the collaborators set.
        initBeans(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Falls back to fragment_renter when the base supplies no view.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_renter, container, false);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewsInjected();
    }

    private void superReloadThreads() {
        super.reloadThreads();
    }

    private void superShowThreads(List groups, int syncedCount) {
        super.showThreads(groups, syncedCount);
    }

    private void superSyncThreads(boolean isPullToRefresh) {
        super.syncThreads(isPullToRefresh);
    }

    private void superLoadThreadGroups() {
        super.loadThreadGroups();
    }
}
