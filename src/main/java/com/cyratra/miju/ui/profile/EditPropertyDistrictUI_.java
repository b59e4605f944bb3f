/*
 * Subclass of EditPropertyDistrictUI that reads the launch extras into fields, assigns the account
 * service, binds views and click handlers, and moves work between threads. onCreate reads the
 * extras and sets dataService before the base onCreate runs. setContentView then binds the views,
 * calls init on the service and runs initViews. saveAccount goes to BackgroundExecutor and
 * onSaveResult is posted to a Handler; both reach the base code through the static callSuper
 * methods.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.cyratra.miju.R;
import com.cyratra.miju.model.AccountModel;
import com.cyratra.miju.service.AccountServiceImpl;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.SdkVersionHelper;

public final class EditPropertyDistrictUI_
    extends EditPropertyDistrictUI
{

    /**
     * Created along with the activity on the main thread, so onSaveResult tasks posted to it run
     * where views may be changed.
     */
    private Handler handler_ = new Handler();

    public static EditPropertyDistrictIntentBuilder intentBuilder(Context context) {
        return new EditPropertyDistrictIntentBuilder(context);
    }

    /**
     * Unchecked cast. The real type check happens where the result is assigned to a typed field,
     * so a mismatched extra throws ClassCastException inside readExtras_, where it is caught and
     * logged.
     */
    private<T >T castExtra_(Object obj) {
        return ((T) obj);
    }

    /**
     * Runs before super.onCreate, so the extras and dataService are in place before the base class
     * and initViews use them.
     */
    private void init_(Bundle savedInstanceState) {
        readExtras_();
        dataService = AccountServiceImpl.getInstance(this);
    }

    // Lets the posted tasks run the base class implementation.
    static void callSuperSaveAccount(EditPropertyDistrictUI_ activity, AccountModel accountModel) {
        activity.superSaveAccount(accountModel);
    }

    static void callSuperOnSaveResult(EditPropertyDistrictUI_ activity, boolean result) {
        activity.superOnSaveResult(result);
    }

    /**
     * Runs from every setContentView overload. Calling setContentView again repeats the lookups,
     * replaces the listeners and runs init and initViews a second time.
     */
    private void bindViews_() {
        firstClose = ((ImageView) findViewById(R.id.first_close));
        listView = ((ListView) findViewById(R.id.list_view));
        thirdName = ((TextView) findViewById(R.id.third_name));
        thirdRow = ((LinearLayout) findViewById(R.id.third_row));
        firstRow = ((LinearLayout) findViewById(R.id.first_row));
        firstPlaceholder = ((TextView) findViewById(R.id.first_placeholder));
        firstName = ((TextView) findViewById(R.id.first_name));
        secondName = ((TextView) findViewById(R.id.second_name));
        thirdClose = ((ImageView) findViewById(R.id.third_close));
        firstHint = ((TextView) findViewById(R.id.first_hint));
        secondPlaceholder = ((TextView) findViewById(R.id.second_placeholder));
        {
            View view = findViewById(R.id.btn_finish);
            // Each handler is attached only if its id exists in the current layout; a missing id
            // leaves that view without a listener and raises no error.
            if (view!= null) {
                view.setOnClickListener(new EditPropertyDistrictSaveClickListener(this));
            }
        }
        {
            View view = findViewById(R.id.second_row);
            if (view!= null) {
                view.setOnClickListener(new EditPropertyDistrictSecondZoneClickListener(this));
            }
        }
        {
            View view = findViewById(R.id.third_row);
            if (view!= null) {
                view.setOnClickListener(new EditPropertyDistrictRemoveThirdClickListener(this));
            }
        }
        {
            View view = findViewById(R.id.second_close);
            if (view!= null) {
                view.setOnClickListener(new EditPropertyDistrictBackClickListener(this));
            }
        }
        {
            View view = findViewById(R.id.first_close_area);
            if (view!= null) {
                view.setOnClickListener(new EditPropertyDistrictFirstZoneClickListener(this));
            }
        }
        {
            View view = findViewById(R.id.third_close_area);
            if (view!= null) {
                view.setOnClickListener(new EditPropertyDistrictThirdZoneClickListener(this));
            }
        }
        {
            View view = findViewById(R.id.first_row);
            if (view!= null) {
                view.setOnClickListener(new EditPropertyDistrictRemoveSecondClickListener(this));
            }
        }
        ((AccountServiceImpl) dataService).init();
        initViews();
    }

    /**
     * A missing bundle or key leaves the field at its current value, and a failed cast is logged
     * and dropped. Keys and fields differ in name: districtName fills districtDisplayNames, and
     * the cityzone keys fill zoneIds and zoneNames.
     */
    private void readExtras_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("districtName")) {
                try {
                    districtDisplayNames = castExtra_(extras_.get("districtName"));
                } catch (ClassCastException e) {
                    Log.e("EditPropertyDistrictUI_", "Could not cast extra to expected type, the field is left to its default value", e);
                }
            }
            if (extras_.containsKey("districtIds")) {
                try {
                    districtIds = castExtra_(extras_.get("districtIds"));
                } catch (ClassCastException e) {
                    Log.e("EditPropertyDistrictUI_", "Could not cast extra to expected type, the field is left to its default value", e);
                }
            }
            if (extras_.containsKey("cityzoneIds")) {
                try {
                    zoneIds = castExtra_(extras_.get("cityzoneIds"));
                } catch (ClassCastException e) {
                    Log.e("EditPropertyDistrictUI_", "Could not cast extra to expected type, the field is left to its default value", e);
                }
            }
            if (extras_.containsKey("cityzoneNames")) {
                try {
                    zoneNames = castExtra_(extras_.get("cityzoneNames"));
                } catch (ClassCastException e) {
                    Log.e("EditPropertyDistrictUI_", "Could not cast extra to expected type, the field is left to its default value", e);
                }
            }
            if (extras_.containsKey("districtId")) {
                try {
                    // Explicit Long cast, so an id stored as an Integer extra fails here and
                    // districtId keeps its previous value.
                    districtId = ((Long) extras_.get("districtId"));
                } catch (ClassCastException e) {
                    Log.e("EditPropertyDistrictUI_", "Could not cast extra to expected type, the field is left to its default value", e);
                }
            }
            if (extras_.containsKey("cityzoneName")) {
                try {
                    cityzoneName = castExtra_(extras_.get("cityzoneName"));
                } catch (ClassCastException e) {
                    Log.e("EditPropertyDistrictUI_", "Could not cast extra to expected type, the field is left to its default value", e);
                }
            }
            if (extras_.containsKey("districtNames")) {
                try {
                    districtNames = castExtra_(extras_.get("districtNames"));
                } catch (ClassCastException e) {
                    Log.e("EditPropertyDistrictUI_", "Could not cast extra to expected type, the field is left to its default value", e);
                }
            }
        }
    }

    @Override
    public void saveAccount(final AccountModel accountModel) {
        // Queues the base saveAccount on BackgroundExecutor and returns at once; the task reaches
        // it via callSuperSaveAccount.
        BackgroundExecutor.execute(new EditPropertyDistrictTask(this, accountModel)
        );
    }

    @Override
    public void onSaveResult(boolean result) {
        // Posted even when called from the main thread, so the base onSaveResult runs later on the
        // Handler's thread, not inline.
        handler_.post(new EditPropertyDistrictFlagRunnable(this, result));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Only request code 0 is handled, by passing the result to onCityzoneResult;
            // super.onActivityResult still runs first for every code.
            case  0 :
                onCityzoneResult(resultCode, data);
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_edit_property_district);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // Before API level 5 the platform does not route back presses to onBackPressed, so the
        // first press of the back key does it here. The event still goes on to super.
        if ((((SdkVersionHelper.getSdkInt()< 5)&&(keyCode == KeyEvent.KEYCODE_BACK))&&(keyEvent.getRepeatCount() == 0))) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, keyEvent);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        bindViews_();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        bindViews_();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        bindViews_();
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Keeps the extra-backed fields in step with the new intent; views are not rebound or
        // refreshed.
        readExtras_();
    }

    /**
     * Calls the base saveAccount directly, because the override above would queue it onto
     * BackgroundExecutor again.
     */
    private void superSaveAccount(AccountModel accountModel) {
        super.saveAccount(accountModel);
    }

    private void superOnSaveResult(boolean result) {
        super.onSaveResult(result);
    }

}
