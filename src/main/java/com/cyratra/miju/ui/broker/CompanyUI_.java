/*
 * Wraps the company search screen: before the superclass's onCreate it reads the companyId extra
 * and gets the account service, and each setContentView call then binds the search input, list and
 * back button, calls the service's afterSetContentView and finally initViews. showResult is posted
 * to a main-thread Handler and queryCompaniesInBackground is handed to BackgroundExecutor; the
 * posted runnables reach CompanyUI's own versions through the static helpers and private bridge
 * methods at the end of the class.
 */
package com.cyratra.miju.ui.broker;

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

import com.cyratra.miju.R;
import com.cyratra.miju.api.result.CompanyResult;
import com.cyratra.miju.service.AccountServiceImpl;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.SdkVersionHelper;

public final class CompanyUI_
    extends CompanyUI
{

    /**
     * Created when the activity object is constructed, on the main thread, so the no-argument
     * Handler uses the main looper and posted work runs on the UI thread.
     */
    private Handler handler_ = new Handler();

    /**
     * Runs before super.onCreate, so companyService and selectedCompanyId are set before any view
     * binding or superclass setup reads them.
     */
    private void initBeans(Bundle savedInstanceState) {
        injectExtras_();
        ((CompanyUI) this).companyService = AccountServiceImpl.getInstance(this);

    }

    /**
     * Called after every setContentView overload, so the fields always point into the current
     * layout; initViews comes last so it sees bound views and a service that has had
     * afterSetContentView.
     */
    private void bindViews() {
        this.searchInput = ((EditText) findViewById(R.id.searchInput));
        this.companyList = ((ListView) findViewById(R.id.companyList));
        View view = findViewById(R.id.backBtn);
        if (view!= null) {
            view.setOnClickListener(new CompanyClickListener(this));
        }
        ((AccountServiceImpl) companyService).afterSetContentView();
        initViews();
    }

    @Override
    public void showResult(final CompanyResult rst) {
        // Returns at once; the CompanyResultRunnable runs later on the main thread, so this may be
        // called from a background thread.
        handler_.post(new CompanyResultRunnable(this, rst));
    }

    @Override
    public void queryCompaniesInBackground(final String keyword) {
        // The search itself runs on BackgroundExecutor's thread, not the caller's; results are
        // expected to come back through showResult.
        BackgroundExecutor.execute(new CompanyStringRunnable(this, keyword));
    }

    /**
     * A missing bundle, a missing key or a value of another type all leave selectedCompanyId
     * unchanged; only the last case is logged.
     */
    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("companyId")) {
                try {
                    selectedCompanyId = ((Long) extras_.get("companyId"));
                } catch (ClassCastException e) {
                    Log.e("CompanyUI_", "Could not cast extra to expected type, the field is left to its default value", e);
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Extras and the service must be ready before super.onCreate, and setContentView then
        // triggers bindViews.
        initBeans(savedInstanceState);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // onBackPressed exists only from API 5 on, so below that the back key is routed to it by
        // hand; the event still goes on to super.
        if ((SdkVersionHelper.getSdkInt() <  5)&&(keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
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
        // Re-reads the extras so selectedCompanyId follows an intent set after creation.
        super.setIntent(newIntent);
        injectExtras_();
    }

    // Used by the posted runnables to run the original implementation.
    static void showResultOnSuper(CompanyUI_ ui, CompanyResult rst) {
        ui.superShowResult(rst);
    }

    static void queryCompaniesOnSuper(CompanyUI_ ui, String keyword) {
        ui.superQueryCompaniesInBackground(keyword);
    }

    /**
     * Static helpers cannot use super, so these private instance methods make the super calls for
     * them.
     */
    private void superShowResult(CompanyResult rst) {
        super.showResult(rst);
    }

    private void superQueryCompaniesInBackground(String keyword) {
        super.queryCompaniesInBackground(keyword);
    }

    public static CompanyUIBuilder builder(Context context) {
        // Entry point for building the intent that opens this screen.
        return new CompanyUIBuilder(context);
    }

}
