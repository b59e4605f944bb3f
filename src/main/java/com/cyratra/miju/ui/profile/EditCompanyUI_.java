/*
 * Subclass of EditCompanyUI that reads the intent extras, sets up the account service and views,
 * and moves five parent methods onto the right thread. saveAccount and searchCompanies go to
 * BackgroundExecutor, while onCompanyResult, showError and onSaveFinished are posted to a
 * main-thread Handler. Each runnable comes back through a static access method and a private
 * super-call into the parent's body. onCreate reads the extras and sets dataService before
 * super.onCreate, and setContentView then binds views and calls setupViews. setIntent reads the
 * extras again.
 */
package com.cyratra.miju.ui.profile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.cyratra.miju.api.result.CompanyResult;
import com.cyratra.miju.model.AccountModel;
import com.cyratra.miju.service.AccountServiceImpl;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.SdkVersionHelper;

public final class EditCompanyUI_
    extends EditCompanyUI
{

    /**
     * Created during construction, so it posts to the main thread's looper.
     */
    private Handler handler = new Handler();

    /**
     * Returns a new builder bound to the given context on each call.
     */
    public static EditCompanyIntentBuilder intentBuilder(Context context) {
        return new EditCompanyIntentBuilder(context);
    }

    /**
     * The target type comes from the assignment, so a wrong extra type shows up as a
     * ClassCastException at that assignment, inside the try blocks of readExtras.
     */
    @SuppressWarnings({
        "unchecked"
    })
    private<T >T castExtra(Object o) {
        return ((T) o);
    }

    @Override
    public void onCompanyResult(final CompanyResult result) {
        // Posting keeps list and adapter changes on the main thread even when the background
        // search calls this.
        handler.post(new EditCompanyResultRunnable(this, result));
    }

    @Override
    public void saveAccount(final AccountModel model) {
        // Returns at once, and the save, broadcast and result reporting run later on a
        // BackgroundExecutor thread.
        BackgroundExecutor.execute(new EditCompanyAccountRunnable(this, model));
    }

    @Override
    public void showError(final String error) {
        handler.post(new EditCompanyStringRunnable(this, error));
    }

    @Override
    public void onSaveFinished(final boolean flag) {
        handler.post(new EditCompanyFlagRunnable(this, flag));
    }

    @Override
    public void searchCompanies(final String keyword) {
        // Each call queues a separate background search. Results arrive in whatever order they
        // finish, and the last one to arrive sets the adapter.
        BackgroundExecutor.execute(new EditCompanyTextRunnable(this, keyword));
    }

    // Let the posted runnables reach the annotated implementations in the parent class.
    static void accessOnCompanyResult(EditCompanyUI_ activity, CompanyResult result) {
        activity.superOnCompanyResult(result);
    }

    static void accessSaveAccount(EditCompanyUI_ activity, AccountModel model) {
        activity.superSaveAccount(model);
    }

    static void accessShowError(EditCompanyUI_ activity, String error) {
        activity.superShowError(error);
    }

    static void accessOnSaveFinished(EditCompanyUI_ activity, boolean flag) {
        activity.superOnSaveFinished(flag);
    }

    static void accessSearchCompanies(EditCompanyUI_ activity, String keyword) {
        activity.superSearchCompanies(keyword);
    }

    /**
     * Extras are read before super.onCreate, so companyName is already set when setupViews runs
     * from setContentView.
     */
    private void injectBeans(Bundle savedInstanceState) {
        readExtras();
        dataService = AccountServiceImpl.getInstance(this);
    }

    /**
     * setupViews, called last, uses both listView and searchInput, so both ids must exist in the
     * layout. Only the cancel view is optional.
     */
    private void initViews() {
        listView = ((ListView) findViewById(2131099743));
        searchInput = ((EditText) findViewById(2131100030));
        {
            View view = findViewById(2131099736);
            if (view!= null) {
                view.setOnClickListener(new EditCompanyCancelClickListener(this));
            }
        }
        ((AccountServiceImpl) dataService).afterSetContentView();
        setupViews();
    }

    private void readExtras() {
        {
            // With no extras, companyId keeps 0 and companyName stays null, so no row is
            // preselected.
            Bundle extras_ = getIntent().getExtras();
            if (extras_!= null) {
                if (extras_.containsKey("companyId")) {
                    try {
                        // The cast unboxes into the long field. A value of another type is caught
                        // and logged, and the field keeps its previous value.
                        companyId = (Long) extras_.get("companyId");
                    } catch (ClassCastException e) {
                        Log.e("EditCompanyUI_", "Could not cast extra to expected type, the field is left to its default value", e);
                    }
                }
                if (extras_.containsKey("companyName")) {
                    try {
                        companyName = castExtra(extras_.get("companyName"));
                    } catch (ClassCastException e) {
                        Log.e("EditCompanyUI_", "Could not cast extra to expected type, the field is left to its default value", e);
                    }
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        injectBeans(savedInstanceState);
        super.onCreate(savedInstanceState);
        // This goes through the override below, which runs initViews and so setupViews.
        setContentView(2130903118);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        {
            // On platform versions below API level 5 a first, non-repeated back key press is
            // routed to onBackPressed by hand, and the event still reaches the superclass
            // afterwards.
            if ((SdkVersionHelper.getSdkInt() < 5)&&(keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
                onBackPressed();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setContentView(int layoutResID) {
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

    /**
     * Rereading lets a new intent overwrite companyId and companyName, but only for the keys it
     * contains.
     */
    @Override
    public void setIntent(Intent intent) {
        super.setIntent(intent);
        readExtras();
    }

    /**
     * These call the parent bodies directly, since calling the overrides would post or execute the
     * work again without end.
     */
    private void superOnCompanyResult(CompanyResult result) {
        super.onCompanyResult(result);
    }

    private void superSaveAccount(AccountModel model) {
        super.saveAccount(model);
    }

    private void superShowError(String error) {
        super.showError(error);
    }

    private void superOnSaveFinished(boolean flag) {
        super.onSaveFinished(flag);
    }

    private void superSearchCompanies(String keyword) {
        super.searchCompanies(keyword);
    }

}
