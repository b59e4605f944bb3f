/*
 * Subclass that carries out the wiring declared by the annotations on FindClientByPropertyUI.
 * Before super.onCreate, onCreate loads the "type", "propertyName" and "propertyId" extras and
 * takes clientService from AccountServiceImpl.getInstance; it then sets the layout. Each
 * setContentView overload binds views and listeners, refreshes the service and calls initViews.
 * loadClients is moved onto BackgroundExecutor, and showResult and showError are posted through a
 * Handler so that their bodies run on the UI thread.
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
import com.cyratra.miju.api.result.ClientResult;
import com.cyratra.miju.service.AccountServiceImpl;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.SdkVersionHelper;

public final class FindClientByPropertyUI_
    extends FindClientByPropertyUI
{

    /**
     * Built together with the activity on the main thread, so the posted runnables run there.
     */
    private Handler uiHandler_ = new Handler();

    public static FindClientByPropertyIntentBuilder builder(Context context) {
        return new FindClientByPropertyIntentBuilder(context);
    }

    @SuppressWarnings(value = { "unchecked" })
    private<T >T cast_(Object object) {
        return ((T) object);
    }

    private void initServices(Bundle savedInstanceState) {
        loadIntentExtras();
        clientService = AccountServiceImpl.getInstance(this);
    }

    private void bindViews() {
        // The layout is shared with the condition screen: the titleView view holds the criteria
        // text and the conditionText view holds the property name.
        criteriaView = ((TextView) findViewById(R.id.titleView));
        clientListView = ((ListView) findViewById(R.id.clientListView));
        propertyNameView = ((TextView) findViewById(R.id.conditionText));
        {
            View view = findViewById(R.id.backBtn);
            if (view!= null) {
                view.setOnClickListener(new PropertyBackClickListener2(this));
            }
        }
        {
            AdapterView<?> adapterView = ((AdapterView<?> ) findViewById(R.id.clientListView));
            if (adapterView!= null) {
                adapterView.setOnItemClickListener(new PropertyItemClickListener2(this));
            }
        }
        ((AccountServiceImpl) clientService).refresh();
        // Called after the service is refreshed because it may start loadClients; calling
        // setContentView again repeats the binding and can start a second search.
        initViews();
    }

    private void loadIntentExtras() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_ == null) {
            return ;
        }
        if (extras_.containsKey("type")) {
            try {
                criteriaType = ((Integer) extras_.get("type"));
            } catch (ClassCastException e) {
                Log.e("FindClientByPropertyUI_", "Could not cast extra to expected type, the field is left to its default value", e);
            }
        }
        if (extras_.containsKey("propertyName")) {
            try {
                propertyName = cast_(extras_.get("propertyName"));
            } catch (ClassCastException e) {
                Log.e("FindClientByPropertyUI_", "Could not cast extra to expected type, the field is left to its default value", e);
            }
        }
        if (extras_.containsKey("propertyId")) {
            try {
                propertyId = cast_(extras_.get("propertyId"));
            } catch (ClassCastException e) {
                Log.e("FindClientByPropertyUI_", "Could not cast extra to expected type, the field is left to its default value", e);
            }
        }
    }

    @Override
    public void showResult(final ClientResult result) {
        // Posts the base body to the UI thread because it touches the dialog and the list; results
        // and errors run in the order they were posted.
        uiHandler_.post(new Runnable() {


            @Override
            public void run() {
                FindClientByPropertyUI_.super.showResult(result);
            }

        }
        );
    }

    @Override
    public void showError(final String msg) {
        uiHandler_.post(new Runnable() {


            @Override
            public void run() {
                FindClientByPropertyUI_.super.showError(msg);
            }

        }
        );
    }

    @Override
    public void loadClients() {
        // Returns at once; the base body and its service call run on a BackgroundExecutor thread.
        BackgroundExecutor.execute(new Runnable() {


            @Override
            public void run() {
                FindClientByPropertyUI_.super.loadClients();
            }

        }
        );
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Extras and the service must be set before setContentView, because binding calls
        // initViews, which reads them and may start the search.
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
