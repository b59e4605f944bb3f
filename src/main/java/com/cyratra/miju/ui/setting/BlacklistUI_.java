/*
 * Binds BlacklistUI to its layout. onCreate puts the service into dataService before the base
 * onCreate, then calls setContentView. Each setContentView override runs initViews to look up the
 * views, attach the back and item click listeners and refresh the service. Because onCreate ends
 * with the views bound, the base onResume finds listView and emptyText set when it loads the list.
 */
package com.cyratra.miju.ui.setting;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.cyratra.miju.R;
import com.cyratra.miju.service.ConfigService;

import org.androidannotations.api.SdkVersionHelper;

public final class BlacklistUI_
    extends BlacklistUI
{

    private void initViews() {
        emptyLayout = ((FrameLayout) findViewById(R.id.emptyLayout));
        listView = ((ListView) findViewById(R.id.listView));
        emptyText = ((TextView) findViewById(R.id.emptyText));
        {
            // A layout without a backBtn simply gets no back listener.
            View view = findViewById(R.id.backBtn);
            if (view!= null) {
                view.setOnClickListener(new BlacklistClickListener(this));
            }
        }
        {
            // The list is looked up again as an AdapterView only to attach the item click
            // listener; without that id, rows stay unclickable.
            AdapterView<?> adapterView = ((AdapterView<?> ) findViewById(R.id.listView));
            if (adapterView!= null) {
                if (adapterView instanceof AdapterView) {
                    ((AdapterView<?> ) adapterView).setOnItemClickListener(new BlacklistItemClickListener(this));
                }
            }
        }
        ((ConfigService) dataService).refresh();
    }

    private void injectBeans(Bundle savedInstanceState) {
        // dataService is declared as ClientService but filled with the ConfigService instance,
        // which is what lets initViews cast it back to ConfigService.
        dataService = ConfigService.getInstance(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        injectBeans(savedInstanceState);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_blacklist);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only below SDK version 5, a first back key press (repeat count 0) is routed to
        // onBackPressed; the event still goes on to the base handler in every case.
        if ((SdkVersionHelper.getSdkInt() <5)&&(keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Each setContentView variant binds views after the content is set, since findViewById
        // finds nothing before that.
        super.setContentView(layoutResID);
        initViews();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        initViews();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        initViews();
    }

    public static BlacklistIntentBuilder builder(Context context) {
        return new BlacklistIntentBuilder(context);
    }

}
