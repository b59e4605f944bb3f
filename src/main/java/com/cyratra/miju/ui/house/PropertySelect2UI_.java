/*
 * Subclass of PropertySelect2UI that supplies its two services and binds its views and click
 * handlers. onCreate obtains the account and property services before super.onCreate, then sets
 * the propertyselectui layout, which runs bindViews. bindViews finds the list, search field and
 * cancel text and attaches PropertySelectClickListener and PropertySelectItemClickListener. It
 * then prepares both services and finally calls init. getInstance returns a PropertySelectLauncher
 * for the given Context.
 */
package com.cyratra.miju.ui.house;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.cyratra.miju.R;
import com.cyratra.miju.service.AccountServiceImpl;
import com.cyratra.miju.service.PropertyManager;

import org.androidannotations.api.SdkVersionHelper;

public final class PropertySelect2UI_
    extends PropertySelect2UI
{
    public static PropertySelectLauncher getInstance(Context context) {
        return new PropertySelectLauncher(context);
    }

    /**
     * Fetched before the layout is set, so both fields exist when bindViews prepares them and init
     * queries through them.
     */
    private void initServices(Bundle savedInstanceState) {
        this.accountService = AccountServiceImpl.getInstance_(this);
        this.propertyService = PropertyManager.getInstance_(this);
    }

    private void bindViews() {
        this.propertyList = ((ListView) findViewById(R.id.propertyListView));
        this.searchField = ((EditText) findViewById(R.id.searchField));
        this.cancelButton = ((TextView) findViewById(R.id.text_button));
        View view = findViewById(R.id.text_button);
        if (view!= null) {
            // The cancel text is both a bound field and the click target, sharing the id
            // R.id.text_button.
            view.setOnClickListener(new PropertySelectClickListener(this));
        }
        AdapterView av = ((AdapterView) findViewById(R.id.propertyListView));
        if (av!= null) {
            av.setOnItemClickListener(new PropertySelectItemClickListener(this));
        }
        ((AccountServiceImpl) this.accountService).initServices();
        ((PropertyManager) this.propertyService).buildPropertyQuery();
        // The services are prepared just above so that init's first query runs on prepared
        // services; calling init earlier would query before initServices and buildPropertyQuery.
        init();
    }

    public void onCreate(Bundle savedInstanceState) {
        initServices(savedInstanceState);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.propertyselectui);
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Before Eclair the back key is not routed to onBackPressed by the platform, so the first
        // non-repeated press is sent there and the event still reaches super.
        if ((SdkVersionHelper.getSdkInt()< Build.VERSION_CODES.ECLAIR)&&(keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Each overload rebinds, which prepares the services again and calls init again, adding
     * another search watcher and loading from the current pageOffset.
     */
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        bindViews();
    }

    public void setContentView(View view) {
        super.setContentView(view);
        bindViews();
    }

    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        bindViews();
    }
}
