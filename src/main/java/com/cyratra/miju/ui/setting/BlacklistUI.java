/*
 * Lists the current user's blacklisted clients and opens a client's homepage when a row is tapped.
 * Each resume calls loadClients, which asks the client service for the black clients of the
 * current user. It turns each BrokerClient into a CustomerModel and hands the list to a new
 * BlacklistAdapter, or shows the empty text when nothing comes back. The item click reads the
 * customer id from that same adapter, so it depends on the adapter set by the most recent load
 * that found rows.
 */
package com.cyratra.miju.ui.setting;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.cyratra.miju.R;
import com.cyratra.miju.domain.BrokerClient;
import com.cyratra.miju.domain.User;
import com.cyratra.miju.model.CustomerModel;
import com.cyratra.miju.service.ClientService;
import com.cyratra.miju.ui.base.BaseActivity;
import com.cyratra.miju.ui.client.ClientHomepageIntentBuilder;
import com.cyratra.miju.ui.client.ClientHomepageUI_;
import com.cyratra.miju.util.ImageHelper;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ItemClick;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.setting_blacklist)
public class BlacklistUI extends BaseActivity {

    @ViewById
    ListView listView;
    @ViewById
    FrameLayout emptyLayout;
    @ViewById
    TextView emptyText;
    @Bean
    ClientService dataService;

    BlacklistAdapter adapter;
    /**
     * Starts as an empty list; after a load it holds whatever the service returned, and the load
     * also accepts null here.
     */
    List<BrokerClient> clients = new ArrayList<BrokerClient>();

    /**
     * Loading here rather than once in onCreate refreshes the list each time the screen comes back
     * to the front; onCreate has already bound the views by then.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadClients();
    }

    void loadClients() {
        List<CustomerModel> models = new ArrayList<CustomerModel>();
        clients = dataService.findBlackClients(dataService.getCurrentUser().id);

        // A null or empty result skips the loop and leaves models empty, which leads to the
        // empty-state branch below.
        if(clients != null && clients.size()>0){
            for (int i = 0; i < clients.size(); i++) {
                CustomerModel model = new CustomerModel();
                BrokerClient client = clients.get(i);
                User user = client.clientInfo.user;
                // Without a picture, photoUrl keeps the model's default; with one, a 60 by 60
                // image URL is built from it.
                if (user.picture != null) {
                    model.photoUrl = ImageHelper.buildImageUrl(user.picture, 60, 60);
                }
                model.id = user.id;
                model.name = user.name;
                model.signature = user.signature;
                // The four role flags are copied one to one, with the model's isSaler taking the
                // client's isSeller.
                model.isBuyer = client.isBuyer;
                model.isSaler = client.isSeller;
                model.isTenant = client.isTenant;
                model.isLeasee = client.isLeasee;
                model.modificationDate = client.modificationDate;

                models.add(model);
            }
        }

        // An empty result detaches any earlier adapter, so a list emptied since the last
        // resume shows no old rows.
        if (models.size() > 0) {
            adapter = new BlacklistAdapter(this, this, models);
            listView.setAdapter(adapter);
        } else {
            listView.setAdapter(null);
            emptyText.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
        }
    }

    @ItemClick(R.id.listView)
    void onClientItemClick(int position) {
        // position indexes the adapter's models, which keep the order of the service result, so
        // tapping row 3 opens the homepage of the fourth blacklisted client.
        ClientHomepageIntentBuilder builder = ClientHomepageUI_.intent(getActivity());
        builder.withCustomerId(((CustomerModel) adapter.getItem(position)).id);
        builder.start();
    }

    @Click
    public void onBackClick() {
        this.finish();
    }

}
