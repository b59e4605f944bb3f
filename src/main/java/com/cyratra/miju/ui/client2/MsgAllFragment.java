/*
 * Concrete fragment for the message-thread list. onCreate creates the preferences and services,
 * onCreateView keeps the root inflated from client_thread_groups, and onViewCreated finds the
 * list, pull-to-refresh and empty views, wires item clicks to openThread, refreshes each service,
 * and then calls initViews. showThreads reposts its superclass call through a Handler, while
 * syncThreads, reloadThreads and loadThreadGroups run their superclass versions on
 * BackgroundExecutor. Each wrapper returns before the work runs, and a RuntimeException inside the
 * task is only logged.
 */
package com.cyratra.miju.ui.client2;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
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

public final class MsgAllFragment extends MsgAllFragmentBase {
    private View contentView_;
    /**
     * new Handler() binds to the looper of the thread that constructs the fragment, and
     * showThreads posts to that looper.
     */
    private Handler handler_ = new Handler();

    public static MsgAllFragmentBuilder newBuilder() {
        return new MsgAllFragmentBuilder();
    }

    /**
     * Runs before super.onCreate, so these services exist while the superclass is created.
     */
    private void init_(Bundle savedInstanceState) {
        prefs = new MijuPreferences(getActivity());
        messageService = ServiceHub.getInstance(getActivity());
        accountService = AccountServiceImpl.create(getActivity());
        adapter = ClientThreadAdapterImpl.create(getActivity());
        threadRepository = MessageSyncService.create(getActivity());
    }

    private void initViews4() {
        listView = (ListView) findViewById(R.id.thread_list);
        refreshView = (PullToRefreshView) findViewById(R.id.pull_refresh_view);
        emptyView = (TextView) findViewById(R.id.empty);
        android.widget.AdapterView<?> adapterView;
        // Fetches the same view as listView, typed as an AdapterView so that a tap at position N
        // calls openThread(N). A missing view is skipped.
        adapterView = (android.widget.AdapterView<?>) findViewById(R.id.thread_list);
        if (adapterView != null) {
            adapterView.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(android.widget.AdapterView<?> parent, View view, int position, long id) {
                    openThread(position);
                }
            });
        }
        ((ServiceHub) this.messageService).refresh();
        ((AccountServiceImpl) this.accountService).initServices();
        ((ClientThreadAdapterImpl) this.adapter).refreshAdapter();
        ((MessageSyncService) this.threadRepository).refresh();
        // Called last, after the views are found and each service has been refreshed.
        this.initViews();
    }

    /**
     * Returns null before onCreateView stores the root.
     */
    public View findViewById(int id) {
        if (contentView_ == null) {
            return null;
        }
        return contentView_.findViewById(id);
    }

    @Override
    public void showThreads(final List<ThreadGroupVo> conversations, final int selectedConvType) {
        // The final arguments are captured and passed unchanged, so the superclass display runs
        // later on the handler's looper.
        handler_.post(new Runnable() {
            @Override
            public void run() {
                try {
                    MsgAllFragment.super.showThreads(conversations, selectedConvType);
                } catch (final RuntimeException e) {
                    Log.e("MsgAllFragment_", "A runtime exception was thrown while executing code in a runnable", e);
                }
            }
        });
    }

    @Override
    public void syncThreads(final boolean isManuallyRefresh) {
        // Runs the superclass sync off the calling thread. The caller cannot learn whether it
        // succeeded, because failures are only logged.
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    MsgAllFragment.super.syncThreads(isManuallyRefresh);
                } catch (final RuntimeException e) {
                    Log.e("MsgAllFragment_", "A runtime exception was thrown while executing code in a runnable", e);
                }
            }
        });
    }

    @Override
    public void reloadThreads() {
        // Same background pattern as syncThreads, applied to the superclass reload.
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    MsgAllFragment.super.reloadThreads();
                } catch (final RuntimeException e) {
                    Log.e("MsgAllFragment_", "A runtime exception was thrown while executing code in a runnable", e);
                }
            }
        });
    }

    @Override
    public void loadThreadGroups() {
        // Loads thread groups in the background through the superclass, logging any
        // RuntimeException.
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    MsgAllFragment.super.loadThreadGroups();
                } catch (final RuntimeException e) {
                    Log.e("MsgAllFragment_", "A runtime exception was thrown while executing code in a runnable", e);
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    public android.view.View onCreateView(android.view.LayoutInflater inflater, android.view.ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // Inflates client_thread_groups directly when the superclass returns no view.
            contentView_ = inflater.inflate(com.cyratra.miju.R.layout.client_thread_groups, container, false);
        }
        return contentView_;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews4();
    }
}
