/*
 * Wires MsgHousesAskUI at runtime. onCreate reads the thread extra and builds the thread service,
 * top bar and adapter before the base onCreate runs, then setContentView finds the views, binds
 * their helpers and calls initViews. Each loadThreads call queues work on BackgroundExecutor. The
 * base loadThreads hands its result to sortGroups, which is overridden here, so sorting and the
 * list update are posted back through handler to the thread that created the activity.
 */
package com.cyratra.miju.ui.chat;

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
import com.cyratra.miju.api.vo.ThreadGroupVo;
import com.cyratra.miju.service.MessageSyncService;
import com.cyratra.miju.ui.common.ClientThreadAdapterImpl;
import com.cyratra.miju.ui.common.TopBarImpl;

import java.util.List;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.SdkVersionHelper;

/**
 * Subclass that injects the beans and the thread extra, binds the list and moves loadThreads and
 * sortGroups to their threads; launch this class, not MsgHousesAskUI.
 */
public final class MsgHousesAskUI_
    extends MsgHousesAskUI
{

    /**
     * Created with the activity on the main thread, so anything posted through it runs on the UI
     * thread.
     */
    private Handler handler = new Handler();

    public static MsgHousesAskIntentBuilder builder(Context context) {
        return new MsgHousesAskIntentBuilder(context);
    }

    @SuppressWarnings("unchecked")
    private<T >T cast(Object object) {
        return ((T) object);
    }

    @Override
    public void sortGroups(final List<ThreadGroupVo> groups) {
        // Posting instead of calling directly keeps adapter and view changes off the background
        // thread that produced groups.
        handler.post(new MsgHousesAskListRunnable(this, groups));
    }

    @Override
    public void loadThreads() {
        BackgroundExecutor.execute(new MsgHousesAskLoadRunnable(this));
    }

    private void injectExtras(Bundle savedInstanceState) {
        readIntentExtras();
        threadRepository = MessageSyncService.create(this);
        titleBar = TopBarImpl.build(this);
        adapter = ClientThreadAdapterImpl.create(this);
    }

    /**
     * These static entry points let other classes in the package run the base-class bodies; a
     * plain call would reach the overrides here and queue the work again.
     */
    static void callSuperLoadThreads(MsgHousesAskUI_ ui) {
        ui.superLoadThreads();
    }

    static void callSuperSortGroups(MsgHousesAskUI_ ui, List groups) {
        ui.superSortGroups(groups);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Extras and beans must exist before super.onCreate and setContentView, because
        // injectViews and initViews use thread, titleBar and adapter.
        injectExtras(savedInstanceState);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.msg_housings);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below API level 5 the platform does not route the back key to onBackPressed, so a first,
        // non-repeated press calls it here.
        if ((SdkVersionHelper.getSdkInt()< 5)) {
            if ((keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
                onBackPressed();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Every setContentView variant re-runs injectViews, so each new layout is bound and initViews
     * runs again.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        injectViews();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        injectViews();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        injectViews();
    }

    @Override
    public void setIntent(Intent newIntent) {
        // A new intent re-reads the extras; thread changes only if the new bundle holds a "thread"
        // key.
        super.setIntent(newIntent);
        readIntentExtras();
    }

    private void injectViews() {
        listView = ((ListView) findViewById(R.id.thread_list));
        emptyView = ((TextView) findViewById(R.id.message_emptyView));
        {
            // The click listener is attached only when the layout contains the list.
            AdapterView view = ((AdapterView) findViewById(R.id.thread_list));
            if (view!= null) {
                view.setOnItemClickListener(new MsgHousesAskItemClickListener(this));
            }
        }
        ((MessageSyncService) threadRepository).refresh();
        ((TopBarImpl) titleBar).bindViews();
        ((ClientThreadAdapterImpl) adapter).refreshAdapter();
        // The helpers are refreshed first, so initViews sees a bound top bar and adapter.
        initViews();
    }

    private void readIntentExtras() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey("thread")) {
                try {
                    // The unchecked cast is checked on assignment inside the try. An extra of the
                    // wrong type is therefore logged, and thread keeps its earlier value, which is
                    // null on the first read.
                    thread = cast(extras_.get("thread"));
                } catch (ClassCastException e) {
                    Log.e("MsgHousesAskUI_", "Could not cast extra to expected type, the field is left to its default value", e);
                }
            }
        }
    }

    private void superLoadThreads() {
        super.loadThreads();
    }

    private void superSortGroups(List groups) {
        super.sortGroups(groups);
    }

}
