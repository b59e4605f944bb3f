/*
 * Subclass that carries out the wiring declared by the annotations on FindClientByConditionUI.
 * onCreate first loads the "requirementModel" and "type" extras and assigns the three service
 * fields from their getInstance factories, then sets the layout. setContentView binds views and
 * listeners, refreshes each service and finally calls showCriteriaSummary. loadClients is moved
 * onto BackgroundExecutor, while showClients and showError are posted through a Handler so that
 * their bodies run on the UI thread.
 */
package com.cyratra.miju.ui.find;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.cyratra.miju.R;
import com.cyratra.miju.api.vo.SelectCustomByPhoneVo;
import com.cyratra.miju.service.AccountServiceImpl;
import com.cyratra.miju.service.ApiManager;
import com.cyratra.miju.service.ConfigService;

import java.util.List;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.SdkVersionHelper;

public final class FindClientByConditionUI_
    extends FindClientByConditionUI
{

    /**
     * Created together with the activity on the main thread, so the runnables posted to it run on
     * that thread.
     */
    private Handler uiHandler_ = new Handler();

    public static FindClientByConditionIntentBuilder builder(Context context) {
        return new FindClientByConditionIntentBuilder(context);
    }

    @SuppressWarnings(value = { "unchecked" })
    private<T >T cast_(Object object) {
        return ((T) object);
    }

    private void initServices(Bundle savedInstanceState) {
        loadIntentExtras();
        userService = ApiManager.getInstance(this);
        dataService = AccountServiceImpl.getInstance(this);
        clientSearchService = ConfigService.getInstance(this);
    }

    private void bindViews() {
        conditionText = ((TextView) findViewById(R.id.conditionText));
        titleView = ((TextView) findViewById(R.id.titleView));
        clientListView = ((ListView) findViewById(R.id.clientListView));
        {
            View view = findViewById(R.id.backBtn);
            if (view!= null) {
                view.setOnClickListener(new ConditionBackClickListener(this));
            }
        }
        {
            // The list is looked up again as an AdapterView to attach the row click listener, and
            // only when it exists.
            AdapterView<?> adapterView = ((AdapterView<?> ) findViewById(R.id.clientListView));
            if (adapterView!= null) {
                adapterView.setOnItemClickListener(new ConditionItemClickListener(this));
            }
        }
        ((ApiManager) userService).refresh();
        ((AccountServiceImpl) dataService).refresh();
        ((ConfigService) clientSearchService).refresh();
        // Runs only after the services are refreshed, because it can start loadClients, which uses
        // clientSearchService; calling any setContentView overload again repeats the binding and
        // the search.
        showCriteriaSummary();
    }

    private void loadIntentExtras() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_ == null) {
            return ;
        }
        if (extras_.containsKey("requirementModel")) {
            try {
                // On a failed cast the field keeps its earlier value, null at first, and the
                // search is not started.
                requirement = cast_(extras_.get("requirementModel"));
            } catch (ClassCastException e) {
                Log.e("FindClientByConditionUI_", "Could not cast extra to expected type, the field is left to its default value", e);
            }
        }
        if (extras_.containsKey("type")) {
            try {
                criteriaType = ((Integer) extras_.get("type"));
            } catch (ClassCastException e) {
                Log.e("FindClientByConditionUI_", "Could not cast extra to expected type, the field is left to its default value", e);
            }
        }
    }

    @Override
    public void showError(final String msg) {
        // Posting lets the background search call this; the base body runs later on the UI thread,
        // in the order the posts were made.
        uiHandler_.post(new Runnable() {


            @Override
            public void run() {
                FindClientByConditionUI_.super.showError(msg);
            }

        }
        );
    }

    @Override
    public void showClients(final List<SelectCustomByPhoneVo.Client> results) {
        uiHandler_.post(new Runnable() {


            @Override
            public void run() {
                FindClientByConditionUI_.super.showClients(results);
            }

        }
        );
    }

    @Override
    public void loadClients() {
        // Returns at once; the base body, which calls the service, runs on a BackgroundExecutor
        // thread.
        BackgroundExecutor.execute(new Runnable() {


            @Override
            public void run() {
                FindClientByConditionUI_.super.loadClients();
            }

        }
        );
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Extras and services must be ready before setContentView, because binding starts the
        // search.
        initServices(savedInstanceState);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.find_client_by_condition_ui);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((SdkVersionHelper.getSdkInt() < 5)&&(keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        bindViews();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        bindViews();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        bindViews();
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        loadIntentExtras();
    }

}
