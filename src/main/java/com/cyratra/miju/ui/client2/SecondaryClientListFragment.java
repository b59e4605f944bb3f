/*
 * Client list backed by clientRepository.findRenterClients, through an override of queryClients. A
 * tapped row opens that client's homepage. Each resume clears the adapter, reloads the list and
 * records how many clients were loaded. The last instance to pass onViewsReady is stored in the
 * static instance6.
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
public class SecondaryClientListFragment extends BaseClientListFragment
{
    /**
     * Static, so it keeps referring to the latest fragment whose onViewsReady ran, until another
     * instance replaces it.
     */
    public static SecondaryClientListFragment instance6;
    
    // Public attributes
    public int clientCount;
    
    // Constructor
    public SecondaryClientListFragment()
    {
        this.clientCount = 0;
    }
    
    @Override
    List<BrokerClient> queryClients(long userId, int homepageType,
            boolean loadFromCache)
    {
        return clientRepository.findRenterClients(userId, homepageType, loadFromCache);
    }
    
    @ItemClick(R.id.list)
    void onClientItemClick(int position)
    {
        ClientHomepageIntentBuilder intentBuilder = ClientHomepageUI_.intent(getActivity());
        // The client is looked up in adapter by position, and the customer id sent is the nested
        // user id of its client info.
        intentBuilder.withCustomerId((adapter.getItem(position)).getClientInfo().user.id);
        intentBuilder.start();
    }
    
    @AfterViews
    @Override
    void onViewsReady()
    {
        super.onViewsReady();
        
        instance6 = this;
    }

    @Override
    public void onResume()
    {
        super.onResume();
        
        // The adapter is cleared before refreshList, so each resume rebuilds the list.
        this.adapter.clear();
        refreshList();
        
        // The count is taken after the reload; a null clients list leaves the previous value,
        // initially 0.
        if (this.clients != null)
        {
            this.clientCount = this.clients.size();
        }
    }
}
