/*
 * Client list backed by clientRepository.findSellerClients, through an override of queryClients. A
 * tapped row opens that client's homepage. Each resume clears the adapter, reloads the list and
 * records how many clients were loaded. The last instance to pass onViewsReady is published in the
 * static instance5.
 */
package com.cyratra.miju.ui.client2;

import com.cyratra.miju.R;
import com.cyratra.miju.domain.BrokerClient;
import com.cyratra.miju.ui.client.ClientHomepageIntentBuilder;
import com.cyratra.miju.ui.client.ClientHomepageUI_;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ItemClick;

@EFragment(2130903244)
public class BaseClientListFragment2 extends BaseClientListFragment
{
    /**
     * Static, so it keeps referring to the most recent fragment whose onViewsReady ran, until
     * another instance replaces it.
     */
    public static BaseClientListFragment2 instance5;
    
    // Public attributes
    public int clientCount;
    
    // Constructor
    public BaseClientListFragment2()
    {
        this.clientCount = 0;
    }

    @Override
    List<BrokerClient> queryClients(long userId, int homepageType, boolean loadFromCache)
    {
        return clientRepository.findSellerClients(userId, homepageType, loadFromCache);
    }
    
    @ItemClick(R.id.list)
    void onClientItemClick(int position)
    {
        ClientHomepageIntentBuilder intentBuilder = ClientHomepageUI_.intent(getActivity());
        // The row's client is taken from adapter by position, and the id passed on is the nested
        // user id of its client info, not the row id.
        intentBuilder.withCustomerId((adapter.getItem(position)).getClientInfo().user.id);
        intentBuilder.start();
    }
    
    @AfterViews
    @Override
    void onViewsReady()
    {
        super.onViewsReady();
        
        instance5 = this;
    }

    @Override
    public void onResume()
    {
        super.onResume();
        
        // The adapter is emptied before refreshList reloads it, so the list is rebuilt from
        // scratch on every resume.
        this.adapter.clear();
        refreshList();
        
        // clientCount is read after refreshList returns; when clients is null the previous count,
        // initially 0, is kept.
        if (this.clients != null)
        {
            this.clientCount = this.clients.size();
        }
    }
}
