/*
 * Broker client list fragment whose setup is written out by hand. onCreate wires preferences,
 * client repository, adapter, header and session before the parent's onCreate runs. onCreateView
 * keeps the root view, inflating the list layout if the parent supplies none. onViewCreated then
 * binds the list widgets, attaches the item click listener and refreshes each collaborator before
 * calling onViewsReady. findViewById resolves ids only inside the stored root, so lookups return
 * null until onCreateView has run.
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

public final class BrokerClientListFragment extends BaseClientListFragment2
{
    private View rootView;
    
    public static BrokerClientListFragmentBuilder createBuilder()
    {
        return new BrokerClientListFragmentBuilder();
    }

    /**
     * Every collaborator is obtained from getActivity(), so the fragment must already be attached;
     * savedInstanceState is not read.
     */
    private void initServices(Bundle savedInstanceState)
    {
        this.prefs = new MijuPreferences(getActivity());
        this.clientRepository = ConfigService.getInstance(getActivity());
        this.adapter = ClientListAdapterImpl.getInstance(getActivity());
        this.headerHolder = ClientListHeaderView.create(getActivity());
        this.session = AccountServiceImpl.getInstance(getActivity());
    }

    /**
     * Searches only inside rootView and returns null while it is unset. The casts in initViews
     * pass such nulls into the fields, and the item listener is attached only when the list is
     * found.
     */
    public View findViewById(int id)
    {
        if (this.rootView == null)
        {
            return null;
        }
        return this.rootView.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // Collaborators are assigned before super.onCreate, so anything the parent does during
        // creation already sees them.
        initServices(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        this.rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (this.rootView == null)
        {
            // Fallback layout inflated with attachToRoot false, because the container attaches the
            // view that onCreateView returns.
            this.rootView = inflater.inflate(2130903244, container, false);
        }
        return this.rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }
    
    private void initViews()
    {
        this.emptyContainer = (FrameLayout) findViewById(R.id.empty_view);
        this.emptyText = (TextView) findViewById(R.id.empty_text);
        this.listView = (ListView) findViewById(R.id.list);
        
        // The same list is fetched again as a plain AdapterView for the listener. Clicks go
        // through BrokerClientListItemClickListener to onClientItemClick with the row position.
        AdapterView<?> listView = (AdapterView<?>)findViewById(R.id.list);
        if (listView != null)
        {
            listView.setOnItemClickListener(new BrokerClientListItemClickListener(this));
        }
        
        ((ConfigService) this.clientRepository).refresh();
        ((ClientListAdapterImpl) this.adapter).refresh();
        
        ((ClientListHeaderView) this.headerHolder).refreshHeader();
        ((AccountServiceImpl) this.session).onViewsBound();
        
        // Runs after the widgets are bound and the repository, adapter, header and session are
        // refreshed, so the parent's setup sees all of them in place.
        onViewsReady();
        onViewsReady();
    }
}
