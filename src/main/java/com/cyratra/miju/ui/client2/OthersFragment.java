/*
 * Concrete list fragment that wires services and views into OthersListFragment and moves its work
 * between threads. onCreate assigns preferences, account, adapter, message and thread-repository
 * objects before the base onCreate runs. onViewCreated binds the list, empty and pull-to-refresh
 * views, sets the item click listener, and then calls initViews. loadThreadGroups, syncThreads and
 * reloadThreads are queued on BackgroundExecutor, and showThreads is posted to a Handler, each
 * through a small runnable. Each runnable calls a static callSuper method, which reaches a private
 * helper that invokes the inherited implementation rather than these overrides.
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

public final class OthersFragment extends OthersListFragment {
    /**
     * Built with the Looper of the thread that constructs the fragment; the base showThreads later
     * runs on that thread.
     */
    private Handler handler = new Handler();
    private View rootView;
    /**
     * Returns null until onCreateView has stored rootView, so lookups made before then find
     * nothing.
     */
    public View findViewById(int id) {
        return rootView == null ? null : rootView.findViewById(id);
    }

    public static OthersFragmentBuilder builder() {
        return new OthersFragmentBuilder();
    }


    /**
     * savedInstanceState is not read. Because this runs before super.onCreate, these fields are
     * already assigned when the base onCreate executes.
     */
    private void initServices(Bundle savedInstanceState) {
        prefs = new MijuPreferences(getActivity());
        accountService = AccountServiceImpl.getInstance(getActivity());
        adapter = ClientThreadAdapterImpl.create(getActivity());
        messageService = ServiceHub.getInstance(getActivity());
        threadRepository = MessageSyncService.create(getActivity());
    }

    // Entry points for the runnables to reach the base class implementations.
    static void callSuperLoadThreadGroups(OthersFragment fragment) {
        fragment.superLoadThreadGroups();
    }

    /**
     * sum is forwarded unchanged; OthersUpdateRunnable stores it in its field named position.
     */
    static void callSuperShowThreads(OthersFragment fragment, List<ThreadGroupVo> threads, int sum) {
        fragment.superShowThreads(threads, sum);
    }

    static void callSuperSyncThreads(OthersFragment fragment, boolean isAsc) {
        fragment.superSyncThreads(isAsc);
    }

    static void callSuperReloadThreads(OthersFragment fragment) {
        fragment.superReloadThreads();
    }

    /**
     * Called only from onViewCreated, after rootView is set. A view id absent from the layout
     * leaves its field null.
     */
    private void bindViews() {
        refreshView = (PullToRefreshView) findViewById(R.id.threadRefreshView);
        listView = (ListView) findViewById(R.id.threadListView);
        emptyView = (TextView) findViewById(R.id.emptyView);

        // The same id is looked up again; if the layout has no threadListView, the null check
        // simply skips attaching the click listener.
        AdapterView<?> listView_ = ((AdapterView<?>) findViewById(R.id.threadListView));
        if (listView_ != null) {
            listView_.setOnItemClickListener(new OthersItemClickListener(this));
        }

        ((AccountServiceImpl)accountService).initServices();
        ((ClientThreadAdapterImpl)adapter).refreshAdapter();
        ((ServiceHub)messageService).refresh();
        ((MessageSyncService)threadRepository).refresh();
        // Runs last, after the views are bound and the four service calls have been made.
        initViews();
    }

    @Override
    public void showThreads(final List<ThreadGroupVo> threads, final int sum) {
        // Returns at once; the base showThreads runs later on the Handler's thread, which lets
        // background loads hand their results back.
        handler.post(new OthersUpdateRunnable(this, threads, sum));
    }

    @Override
    public void syncThreads(final boolean isAsc) {
        // The base syncThreads runs on a BackgroundExecutor thread; the caller returns before it
        // finishes.
        BackgroundExecutor.execute(new OthersRefreshRunnable(this, isAsc));
    }

    @Override
    public void reloadThreads() {
        BackgroundExecutor.execute(new OthersReloadRunnable(this));
    }

    @Override
    public void loadThreadGroups() {
        // Two hops: OthersBackgroundRunnable runs on the executor and submits
        // OthersNestedRunnable, which finally calls the inherited loadThreadGroups.
        BackgroundExecutor.execute(new OthersBackgroundRunnable(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        initServices(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // Uses the base view when the base returns one; otherwise it inflates the layout without
        // attaching it, since the framework attaches the returned view to container.
        this.rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (this.rootView == null) {
            this.rootView = inflater.inflate(R.layout.base_threads_list_fragment, container, false);
        }
        return this.rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding comes after super.onViewCreated, once rootView is already stored.
        bindViews();
    }

    /**
     * Calling the override instead would only queue another task, so these private bridges give
     * the static callSuper methods access to the base implementations.
     */
    private void superLoadThreadGroups() {
        super.loadThreadGroups();
    }

    private void superShowThreads(List<ThreadGroupVo> threads, int sum) {
        super.showThreads(threads, sum);
    }

    private void superSyncThreads(boolean isAsc) {
        super.syncThreads(isAsc);
    }

    private void superReloadThreads() {
        super.reloadThreads();
    }

}
