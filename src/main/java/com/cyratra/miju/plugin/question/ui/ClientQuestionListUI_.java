/*
 * Subclass of ClientQuestionListUI that wires up what the annotations request: beans are created
 * before onCreate, views are bound each time setContentView runs, and that binding ends by calling
 * initViews. loadQuestions is moved onto BackgroundExecutor, while showQuestions and showError are
 * posted to a main-thread Handler. The super* methods reach the parent's versions directly,
 * bypassing these overrides. onActivityResult routes request code 2 to onReplyActivityResult.
 */
package com.cyratra.miju.plugin.question.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.cyratra.miju.api.result.ClientQuestionData;
import com.cyratra.miju.service.ClientQuestionManager;
import com.cyratra.miju.ui.common.ContextQuestionListAdapter;
import com.cyratra.miju.ui.common.InjectedTitleBar;
import com.cyratra.miju.ui.common.PullToRefreshView;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.SdkVersionHelper;

public final class ClientQuestionListUI_ extends ClientQuestionListUI
{

    public static ClientQuestionListIntentBuilder intent(Context context)
    {
        return new ClientQuestionListIntentBuilder(context);
    }

    /**
     * Runs before super.onCreate, so the service, adapter and title bar exist before any view
     * binding uses them.
     */
    private void initBeans(Bundle savedInstanceState)
    {
        service = ClientQuestionManager.getInstance(this);
        adapter = ContextQuestionListAdapter.create(this);
        titleBar = InjectedTitleBar.create(this);
    }

    /**
     * Binds the list and refresh views, attaches the item click listener and lets each bean finish
     * its setup, and only then calls initViews, which needs all of them.
     */
    private void injectViews()
    {
        listView = (ListView)findViewById(2131099890);
        refreshView = (PullToRefreshView)findViewById(2131099911);
        AdapterView<?> listview = (AdapterView<?>)findViewById(2131099890);
        // The item click listener is attached only when the layout contains the list.
        if(listview != null)
        {
            listview.setOnItemClickListener(new ClientQuestionItemClickListener(this));
        }
        ((ClientQuestionManager)service).refresh();
        ((ContextQuestionListAdapter)adapter).resetBuilder();
        ((InjectedTitleBar)titleBar).bindViews();
        initViews();
    }

    @Override
    public void showQuestions(ClientQuestionData clientquestiondata)
    {
        // Posting moves the parent's UI work onto the handler's thread, because this is called
        // from the background loader.
        handler.post(new ClientQuestionListDataRunnable(this, clientquestiondata));
    }

    @Override
    public void showError(String s)
    {
        handler.post(new ClientQuestionListMessageRunnable(this, s));
    }

    @Override
    public void loadQuestions()
    {
        // Returns at once; the actual load runs on the background executor.
        BackgroundExecutor.execute(new ClientQuestionListRefreshRunnable(this));
    }

    @Override
    public void onActivityResult(int i, int j, Intent intent)
    {
        super.onActivityResult(i, j, intent);
        // Only request code 2, used by both reply screens, is forwarded with its result code and
        // data.
        switch(i)
        {
            case 2:
                onReplyActivityResult(j, intent);
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        initBeans(savedInstanceState);
        super.onCreate(savedInstanceState);
        // setContentView is overridden below, so this call also binds views and triggers
        // initViews.
        setContentView(2130903100);
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyevent)
    {
        // On SDK levels below 5, a first back key press is routed to onBackPressed; the event
        // still goes on to the default handling.
        if(SdkVersionHelper.getSdkInt() < 5 && i == 4 && keyevent.getRepeatCount() == 0)
            onBackPressed();
        return super.onKeyDown(i, keyevent);
    }

    @Override
    public void setContentView(int i)
    {
        super.setContentView(i);
        // Each setContentView variant rebinds views, so calling more than one runs initViews
        // again.
        injectViews();
    }

    @Override
    public void setContentView(View view)
    {
        super.setContentView(view);
        injectViews();
    }

    @Override
    public void setContentView(View view, android.view.ViewGroup.LayoutParams layoutparams)
    {
        super.setContentView(view, layoutparams);
        injectViews();
    }

    /**
     * These call the parent's implementations directly and skip the thread-switching overrides in
     * this class.
     */
    void superLoadQuestions()
    {
        super.loadQuestions();
    }

    void superShowQuestions(ClientQuestionData clientquestiondata)
    {
        super.showQuestions(clientquestiondata);
    }

    void superShowError(String s)
    {
        super.showError(s);
    }

    /**
     * Created along with the activity, which happens on the main thread, so its posts run there.
     */
    private Handler handler = new Handler();
}
