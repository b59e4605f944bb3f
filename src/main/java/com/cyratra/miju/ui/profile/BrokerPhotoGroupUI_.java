/*
 * Subclass of BrokerPhotoGroupUI that sets up the account service and views and moves three parent
 * methods onto the right thread. deletePhoto goes to BackgroundExecutor. showError and
 * onDeleteFinished are posted to a Handler on the main thread. Each runnable comes back through a
 * static access method and a private super-call to reach the parent's body. onCreate sets
 * dataService before super.onCreate, and every setContentView overload then looks up the list and
 * wires the click views.
 */
package com.cyratra.miju.ui.profile;

import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.cyratra.miju.domain.PhotoTextGroup;
import com.cyratra.miju.service.AccountServiceImpl;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.SdkVersionHelper;

public final class BrokerPhotoGroupUI_
    extends BrokerPhotoGroupUI
{

    /**
     * Built while the activity is constructed, so it uses the main thread's looper and its posted
     * runnables run there.
     */
    private Handler handler = new Handler();

    @Override
    public void deletePhoto(final PhotoTextGroup group) {
        // Returns at once, and the parent's deletePhoto body runs later on a BackgroundExecutor
        // thread. Callers must not assume the deletion is done when this returns.
        BackgroundExecutor.execute(new BrokerPhotoGroupItemRunnable(this, group));
    }

    @Override
    public void showError(final String message) {
        // Posted rather than called directly, so a call made from the background delete still
        // touches views only on the main thread.
        handler.post(new BrokerPhotoGroupTextRunnable(this, message));
    }

    @Override
    public void onDeleteFinished(final boolean flag) {
        handler.post(new BrokerPhotoGroupFlagRunnable(this, flag));
    }

    // Let the posted runnables reach the annotated implementations in the parent class.
    static void accessDeletePhoto(BrokerPhotoGroupUI_ activity, PhotoTextGroup group) {
        activity.superDeletePhoto(group);
    }

    static void accessShowError(BrokerPhotoGroupUI_ activity, String message) {
        activity.superShowError(message);
    }

    static void accessOnDeleteFinished(BrokerPhotoGroupUI_ activity, boolean flag) {
        activity.superOnDeleteFinished(flag);
    }

    /**
     * Called before super.onCreate, so dataService is already set when the parent's setup or the
     * view wiring below uses it.
     */
    private void initBeans(Bundle savedInstanceState) {
        dataService = AccountServiceImpl.getInstance(this);
    }

    /**
     * Runs after each layout change. Either click view may be missing from the layout, and then
     * its listener is simply skipped. The cast in the last step depends on initBeans having stored
     * an AccountServiceImpl.
     */
    private void getDisplayMetrics() {
        photoList = ((ListView) findViewById(2131099743));
        {
            View view = findViewById(2131099736);
            if (view!= null) {
                view.setOnClickListener(new BrokerPhotoGroupBackClick(this));
            }
        }
        {
            View view = findViewById(2131099787);
            if (view!= null) {
                view.setOnClickListener(new BrokerPhotoGroupClickListener(this));
            }
        }
        ((AccountServiceImpl) dataService).afterSetContentView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        initBeans(savedInstanceState);
        super.onCreate(savedInstanceState);
        setContentView(2130903079);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        {
            // On platform versions below API level 5 a first, non-repeated back key press is
            // routed to onBackPressed by hand.
            if ((SdkVersionHelper.getSdkInt() < 5)&&(keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
                onBackPressed();
            }
        }
        // The key event still reaches the superclass after onBackPressed, so the default key
        // handling runs as well.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Rebinding on every overload keeps photoList and the click listeners attached to whatever
        // view hierarchy is current.
        getDisplayMetrics();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        getDisplayMetrics();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        getDisplayMetrics();
    }

    /**
     * These bridges call the parent bodies directly and bypass this class's overrides. Calling the
     * overrides would execute or post the work again on every pass, without end.
     */
    private void superDeletePhoto(PhotoTextGroup group) {
        super.deletePhoto(group);
    }

    private void superShowError(String message) {
        super.showError(message);
    }

    private void superOnDeleteFinished(boolean flag) {
        super.onDeleteFinished(flag);
    }

}
