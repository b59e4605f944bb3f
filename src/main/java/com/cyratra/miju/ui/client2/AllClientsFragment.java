/*
 * Builds the all-clients list fragment by filling NewClientFragment's collaborator fields itself
 * and routing the badge work across threads. onCreate sets the shared fields before the base
 * onCreate runs. onCreateView keeps the root view that findViewById searches. onViewCreated then
 * looks up the views, attaches the click listener, refreshes each collaborator and calls
 * onViewsReady. loadBadgeCount queues the base count on BackgroundExecutor; the base code ends by
 * calling showBadge, which lands in this class's override and is posted back through uiHandler, so
 * the header badge changes on the handler's thread.
 */
package com.cyratra.miju.ui.client2;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.cyratra.miju.R;
import com.cyratra.miju.prefs.MijuPreferences;
import com.cyratra.miju.service.AccountServiceImpl;
import com.cyratra.miju.service.ConfigService;
import com.cyratra.miju.ui.base.ClientListHeaderView;
import com.cyratra.miju.ui.common.ClientListAdapterImpl;

import org.androidannotations.api.BackgroundExecutor;

public final class AllClientsFragment
    extends NewClientFragment
{

    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * constructs the fragment.
     */
    private Handler uiHandler = new Handler();
    private View rootView;

    public static AllClientsFragmentBuilder builder() {
        return new AllClientsFragmentBuilder();
    }

    private void initBeans(Bundle savedInstanceState) {
        prefs = new MijuPreferences(getActivity());
        adapter = ClientListAdapterImpl.getInstance(getActivity());
        clientRepository = ConfigService.getInstance(getActivity());
        headerHolder = ClientListHeaderView.create(getActivity());
        session = AccountServiceImpl.getInstance(getActivity());
    }

    // Entry points for the runnables to reach the base class implementations.
    static void runSuperLoadBadgeCount(AllClientsFragment fragment) {
        fragment.superLoadBadgeCount();
    }

    static void runSuperShowBadge(AllClientsFragment fragment, int count) {
        fragment.superShowBadge(count);
    }

    private void initViews() {
        emptyContainer = (FrameLayout) findViewById(R.id.empty_container);
        listView = (ListView) findViewById(R.id.client_list_view);
        emptyText = (TextView) findViewById(R.id.empty_text);
        {
            AdapterView view = (AdapterView) findViewById(R.id.client_list_view);
            if (view!= null) {
                view.setOnItemClickListener(new AllClientsItemClickListener(this));
            }
        }
        ((ClientListAdapterImpl) adapter).refresh();
        ((ConfigService) clientRepository).refresh();
        ((ClientListHeaderView) headerHolder).refreshHeader();
        ((AccountServiceImpl) session).refresh();
        // Called last because NewClientFragment.onViewsReady adds the header view to listView,
        // which must already be assigned.
        onViewsReady();
    }

    @Override
    public void showBadge(final int count) {
        uiHandler.post(new AllClientsListUpdateRunnable(this, count));
    }

    public View findViewById(int id) {
        // Returns null until onCreateView has stored the root, so any lookup made earlier yields
        // null.
        if (rootView == null) {
            return null;
        }
        return rootView.findViewById(id);
    }

    @Override
    public void loadBadgeCount() {
        BackgroundExecutor.execute(new AllClientsLoadRunnable(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate so the collaborator fields are already set when base
        // lifecycle code runs.
        initBeans(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates fragment_client_list only when the base class returns no view.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_client_list, container, false);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    private void superLoadBadgeCount() {
        super.loadBadgeCount();
    }

    private void superShowBadge(int count) {
        super.showBadge(count);
    }
}
