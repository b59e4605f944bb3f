/*
 * Secondary client list fragment whose setup is written out by hand. onCreate assigns preferences,
 * header, session, adapter and client repository before the parent's onCreate. onCreateView keeps
 * the root view, inflating the list layout if the parent returns none. onViewCreated binds the
 * list widgets, attaches the item click listener, refreshes header and session and then adapter
 * and repository, and finally calls onViewsReady. findViewById searches only the stored root, so
 * it returns null before onCreateView has run.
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

public final class SecondaryClientListFragmentView extends SecondaryClientListFragment
{
    private View rootView;
    
    public static SecondaryClientListFragmentBuilder createBuilder()
    {
        return new SecondaryClientListFragmentBuilder();
    }
    
    /**
     * Every collaborator comes from getActivity(), so the fragment must already be attached; the
     * saved state is not used.
     */
    private void initServices(Bundle savedInstanceState)
    {
        this.prefs = new MijuPreferences(getActivity());
        this.headerHolder = ClientListHeaderView.create(getActivity());
        this.session = AccountServiceImpl.getInstance(getActivity());
        this.adapter = ClientListAdapterImpl.getInstance(getActivity());
        this.clientRepository = ConfigService.getInstance(getActivity());
    }

    /**
     * Returns null while rootView is unset; the casts in initViews store such nulls, and the
     * listener is attached only when the list exists.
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
        initServices(savedInstanceState);
        // Collaborators are assigned first, so the parent's creation logic can use them.
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        this.rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (this.rootView == null)
        {
            // Fallback inflation with attachToRoot false, because the container attaches the
            // returned view.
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
        this.listView = (ListView) findViewById(R.id.list);
        this.emptyContainer = (FrameLayout) findViewById(R.id.empty_view);
        this.emptyText = (TextView) findViewById(R.id.empty_text);
        
        // The list is fetched again as a plain AdapterView. Clicks go through
        // SecondaryClientListItemClickListener to onClientItemClick with the row position.
        AdapterView<?> listView = (AdapterView<?>) findViewById(R.id.list);
        if (listView != null)
        {
            listView.setOnItemClickListener(new SecondaryClientListItemClickListener(this));
        }
        
        ((ClientListHeaderView) this.headerHolder).refreshHeader();
        ((AccountServiceImpl) this.session).onViewsBound();
        
        ((ClientListAdapterImpl) this.adapter).refresh();
        ((ConfigService) this.clientRepository).refresh();
        
        // Runs once every widget is bound and the header, session, adapter and repository are
        // refreshed, so the parent's setup sees them ready.
        onViewsReady();
        onViewsReady();
    }
}
