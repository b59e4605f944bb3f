/*
 * Completes HistoryQuestionListUI by assigning its adapter, service and title bar, binding views
 * and moving work onto the right threads. onCreate assigns the helper objects before the base
 * onCreate, then setContentView binds the list, hint and refresh views, attaches the row click
 * listener, lets the helpers finish setup and calls afterViews. loadQuestions hands a runnable to
 * BackgroundExecutor; showQuestions and showError post runnables to a main-thread Handler, and
 * those runnables reach the base bodies through the static bridges below.
 */
package com.cyratra.miju.plugin.question.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.cyratra.miju.R;
import com.cyratra.miju.api.result.ClientQuestionData;
import com.cyratra.miju.service.ClientQuestionManager;
import com.cyratra.miju.ui.common.ContextQuestionListAdapter;
import com.cyratra.miju.ui.common.InjectedTitleBar;
import com.cyratra.miju.ui.common.PullToRefreshView;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.SdkVersionHelper;

public final class HistoryQuestionListUI_
    extends HistoryQuestionListUI
{

    /**
     * Created with the activity on the main thread, so posted results update views on that thread.
     */
    private Handler handler = new Handler();

    private void init_(Bundle savedInstanceState) {
        // init2_ casts these fields back to these concrete types, so the two places must change
        // together.
        adapterBean = ContextQuestionListAdapter.create(this);
        questionService = ClientQuestionManager.getInstance(this);
        refreshBean = InjectedTitleBar.create(this);
    }

    public static HistoryQuestionListIntentBuilder builder(Context context) {
        return new HistoryQuestionListIntentBuilder(context);
    }

    @Override
    public void showQuestions(ClientQuestionData result) {
        // Posted, so the list changes only after the current main-thread message ends.
        handler.post(new HistoryDataRunnable(this, result));
    }

    @Override
    public void showError(String error) {
        handler.post(new HistoryMessageRunnable(this, error));
    }

    @Override
    public void loadQuestions() {
        // Returns before any page is fetched; completion is reported only through showQuestions or
        // showError.
        BackgroundExecutor.execute(new HistoryRefreshRunnable(this));
    }

    private void init2_() {
        listView = ((ListView) findViewById(R.id.listview));
        hintLayout = ((LinearLayout) findViewById(R.id.hint_layout));
        refreshView = ((PullToRefreshView) findViewById(R.id.refreshlayout));
        // The row click listener goes on the same listview id that the base @ItemClick names;
        // without that view no click listener is attached.
        View view = findViewById(R.id.listview);
        if (view!= null) {
            AdapterView view_ = ((AdapterView) view);
            view_.setOnItemClickListener(new HistoryItemClickListener(this));
        }
        ((ContextQuestionListAdapter) adapterBean).resetBuilder();
        ((ClientQuestionManager) questionService).afterSetContentView();
        ((InjectedTitleBar) refreshBean).bindViews();
        // afterViews runs last, so it sees bound views and set-up helpers; calling setContentView
        // again also starts another load.
        afterViews();
    }

    /**
     * Bridges for the posted runnables: they reach the base class bodies, not these overrides.
     */
    static void superShowQuestions(HistoryQuestionListUI_ ui, ClientQuestionData result) {
        ui.callSuperShowQuestions(result);
    }

    static void superShowError(HistoryQuestionListUI_ ui, String error) {
        ui.callSuperShowError(error);
    }

    static void superLoadQuestions(HistoryQuestionListUI_ ui) {
        ui.callSuperLoadQuestions();
    }

    /**
     * Only this class can call super.x(), so these private methods let the static bridges run the
     * base bodies.
     */
    private void callSuperShowQuestions(ClientQuestionData result) {
        super.showQuestions(result);
    }

    private void callSuperShowError(String error) {
        super.showError(error);
    }

    private void callSuperLoadQuestions() {
        super.loadQuestions();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Helpers first, then the base onCreate, then the layout, whose setContentView triggers
        // init2_.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_my_question_list);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below SDK 5 the platform does not call onBackPressed itself, so a first, non-repeated
        // key code 4 (KEYCODE_BACK) press calls it; the event is still passed on.
        if (SdkVersionHelper.getSdkInt()<5) {
            switch (keyCode) {
                case  4: {
                    if (event.getRepeatCount() == 0) {
                        onBackPressed();
                    }
                    break;
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        init2_();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        init2_();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        init2_();
    }

}
