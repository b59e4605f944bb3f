/*
 * Subclass in the AndroidAnnotations style that wires SuggestPropertyUI at runtime. onCreate
 * injects the extras and the AccountServiceImpl bean before super.onCreate; setContentView then
 * binds views and listeners and runs setupSearch. queryProperties is queued on BackgroundExecutor
 * and showResult is posted to a Handler, which keeps the threading that the parent's annotations
 * declare.
 */
package com.cyratra.miju.ui.broker;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.cyratra.miju.R;
import com.cyratra.miju.api.result.PropertyResult;
import com.cyratra.miju.service.AccountServiceImpl;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.SdkVersionHelper;

public final class SuggestPropertyUI_
    extends SuggestPropertyUI
{

    /**
     * The Handler is created while the activity is constructed, so it is bound to that thread's
     * Looper, normally the main thread; runnables posted by showResult run there.
     */
    private Handler handler_ = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Extras and propertyApi must be set before super.onCreate, because bindViews, which
        // setContentView reaches, calls init() on propertyApi.
        initBeans(savedInstanceState);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_suggest_property);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every setContentView overload rebinds. Each call therefore registers the listeners
        // again, calls init() again and runs setupSearch again.
        bindViews();
    }

    @Override
    public void setContentView(View view, android.view.ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        bindViews();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        bindViews();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case android.view.KeyEvent.KEYCODE_BACK:
                // Below SDK level 5, the back key is turned into onBackPressed on its first press,
                // not on repeats. The key event still goes on to super.onKeyDown.
                if ((SdkVersionHelper.getSdkInt()< 5)&&(event.getRepeatCount() == 0)) {
                    onBackPressed();
                }
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Replacing the intent reads the extras again, so propertyName and propertyId follow the
        // newest intent.
        injectExtras();
    }

    private void injectExtras() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("propertyName")) {
                try {
                    // A wrongly typed extra fails at this String assignment. For example, a long
                    // stored under propertyId throws ClassCastException, which is logged, and the
                    // field keeps its current value.
                    propertyName = castExtra(extras_.get("propertyName"));
                } catch (ClassCastException e) {
                    Log.e("SuggestPropertyUI_", "Could not cast extra to expected type, the field is left to its default value", e);
                }
            }
            if (extras_.containsKey("propertyId")) {
                try {
                    propertyId = castExtra(extras_.get("propertyId"));
                } catch (ClassCastException e) {
                    Log.e("SuggestPropertyUI_", "Could not cast extra to expected type, the field is left to its default value", e);
                }
            }
        }
    }

    private void initBeans(Bundle savedInstanceState) {
        injectExtras();
        propertyApi = AccountServiceImpl.getInstance(this);
    }

    private void bindViews() {
        suggestionList = ((ListView) findViewById(R.id.suggestion_list));
        searchInput = ((EditText) findViewById(R.id.searchInput));
        View view_100 = findViewById(R.id.btn_back);
        if (view_100 != null) {
            view_100.setOnClickListener(new SuggestPropertyClickListener(this));
        }
        // This is the same suggestion_list view found above, fetched as an AdapterView so that the
        // item click listener can be set on it.
        AdapterView < ? > view_010 = ((AdapterView) findViewById(R.id.suggestion_list));
        if (view_010 != null) {
            view_010.setOnItemClickListener(new SuggestPropertyItemClickListener(this));
        }
        ((AccountServiceImpl) propertyApi).init();
        setupSearch();
    }

    public static SuggestPropertyIntentBuilder newBuilder(Context context) {
        return new SuggestPropertyIntentBuilder(context);
    }

    /**
     * The cast is unchecked here; the real type check happens where the result is assigned to a
     * typed field.
     */
    private<T >T castExtra(Object object) {
        return ((T) object);
    }

    /**
     * These static bridges let other classes in the package reach the parent's showResult and
     * queryProperties bodies through the private super* methods.
     */
    static void callSuperShowResult(SuggestPropertyUI_ ui_, PropertyResult result) {
        ui_.superShowResult(result);
    }

    static void callSuperQueryProperties(SuggestPropertyUI_ ui_, String propertyName) {
        ui_.superQueryProperties(propertyName);
    }

    /**
     * Wraps the name in a SuggestPropertyTextRunnable and queues it on BackgroundExecutor, so the
     * calling thread returns without waiting for the query.
     */
    @Override
    public void queryProperties(final String propertyName) {
        SuggestPropertyTextRunnable runnable_;
        runnable_ = new SuggestPropertyTextRunnable(this, propertyName);
        BackgroundExecutor.execute(runnable_);
    }

    /**
     * Posts a SuggestPropertyResultRunnable to handler_, so the result is handled on handler_'s
     * thread even when this is called from the background query.
     */
    @Override
    public void showResult(final PropertyResult result) {
        SuggestPropertyResultRunnable runnable_;
        runnable_ = new SuggestPropertyResultRunnable(this, result);
        handler_.post(runnable_);
    }

    private void superShowResult(PropertyResult result) {
        super.showResult(result);
    }

    private void superQueryProperties(String propertyName) {
        super.queryProperties(propertyName);
    }

}
