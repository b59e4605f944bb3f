/*
 * Sets up the leasee client list. onCreate assigns prefs, adapter, header, repository and session
 * before the base onCreate, and onCreateView keeps the root view that findViewById searches.
 * onViewCreated looks up the empty and list views, attaches a click listener to the list,
 * refreshes each collaborator and finally runs onViewsReady. Loading itself happens in
 * SignedClientFragment.onResume, with no handler or background executor involved.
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

public final class SignedClientPageFragment
    extends SignedClientFragment
{

    private View rootView;

    public static ClientListFragmentBuilder builder() {
        return new ClientListFragmentBuilder();
    }

    private void initBeans(Bundle savedInstanceState) {
        prefs = new MijuPreferences(getActivity());
        adapter = ClientListAdapterImpl.getInstance(getActivity());
        headerHolder = ClientListHeaderView.create(getActivity());
        clientRepository = ConfigService.getInstance(getActivity());
        session = AccountServiceImpl.getInstance(getActivity());
    }

    private void initViews() {
        // These lookups yield null if onCreateView has not stored a root view.
        emptyText = (TextView) findViewById(R.id.empty_text);
        emptyContainer = (FrameLayout) findViewById(R.id.empty_container);
        listView = (ListView) findViewById(R.id.client_list_view);
        {
            AdapterView view = (AdapterView) findViewById(R.id.client_list_view);
            if (view!= null) {
                view.setOnItemClickListener(new ClientListItemClickListener(this));
            }
        }
        ((ClientListAdapterImpl) adapter).refresh();
        ((ClientListHeaderView) headerHolder).refreshHeader();
        ((ConfigService) clientRepository).refresh();
        ((AccountServiceImpl) session).refresh();
        // Last, so the static instance is published only after the views and collaborators are
        // wired.
        onViewsReady();
    }

    public View findViewById(int id) {
        // Null until onCreateView stores the root.
        if (rootView == null) {
            return null;
        }
        return rootView.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        initBeans(savedInstanceState);
        // Called after initBeans, so base lifecycle code finds the collaborator fields set.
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
