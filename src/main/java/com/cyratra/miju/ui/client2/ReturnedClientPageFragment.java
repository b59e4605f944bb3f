/*
 * Sets up the buyer client list. onCreate assigns prefs, header, session, adapter and repository
 * before the base onCreate, and onCreateView keeps the root view that findViewById searches.
 * onViewCreated looks up the empty and list views, attaches the item click listener, refreshes
 * each collaborator and runs onViewsReady. Unlike the all-clients fragment it adds no handler or
 * background routing, so the list loads in ReturnedClientFragment.onResume on the lifecycle
 * thread.
 */
package com.cyratra.miju.ui.client2;

import android.os.Bundle;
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

public final class ReturnedClientPageFragment
    extends ReturnedClientFragment
{

    private View rootView;

    public static ReturnedClientPageFragmentBuilder builder() {
        return new ReturnedClientPageFragmentBuilder();
    }

    private void initBeans(Bundle savedInstanceState) {
        prefs = new MijuPreferences(getActivity());
        headerHolder = ClientListHeaderView.create(getActivity());
        session = AccountServiceImpl.getInstance(getActivity());
        adapter = ClientListAdapterImpl.getInstance(getActivity());
        clientRepository = ConfigService.getInstance(getActivity());
    }

    /**
     * These lookups return null if onCreateView has not stored a root view yet.
     */
    private void initViews() {
        emptyContainer = (FrameLayout) findViewById(R.id.empty_container);
        emptyText = (TextView) findViewById(R.id.empty_text);
        listView = (ListView) findViewById(R.id.client_list_view);
        {
            AdapterView view = (AdapterView) findViewById(R.id.client_list_view);
            if (view!= null) {
                view.setOnItemClickListener(new ReturnedClientItemClickListener(this));
            }
        }
        ((ClientListHeaderView) headerHolder).refreshHeader();
        ((AccountServiceImpl) session).refresh();
        ((ClientListAdapterImpl) adapter).refresh();
        ((ConfigService) clientRepository).refresh();
        // Runs after the lookups and refreshes, once the views and collaborators are wired.
        onViewsReady();
        onViewsReady();
    }

    public View findViewById(int id) {
        if (rootView == null) {
            return null;
        }
        return rootView.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Before super.onCreate, so base lifecycle code finds the fields set.
        initBeans(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Inflates fragment_client_list when the base supplies no view.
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
}
