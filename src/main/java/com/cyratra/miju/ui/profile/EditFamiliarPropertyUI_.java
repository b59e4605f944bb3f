/*
 * Subclass of EditFamiliarPropertyUI that reads the intent extras, sets up the account service and
 * views, and moves two parent methods onto the right thread. saveFamiliarProperties goes to
 * BackgroundExecutor, and onSaveFinished is posted to a main-thread Handler. Both come back
 * through static access methods and private super-calls into the parent's bodies. onCreate reads
 * the extras and sets dataService before super.onCreate, and setContentView then binds views and
 * calls setupViews. onActivityResult forwards the property picker's reply to onPropertySelected.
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
import android.widget.ListView;

import com.cyratra.miju.model.AccountModel;
import com.cyratra.miju.service.AccountServiceImpl;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.SdkVersionHelper;

public final class EditFamiliarPropertyUI_
    extends EditFamiliarPropertyUI
{

    /**
     * Created during construction, so it posts to the main thread's looper.
     */
    private Handler handler = new Handler();

    /**
     * Returns a new builder bound to the given context on each call.
     */
    public static EditFamiliarPropertyIntentBuilder intentBuilder(Context context) {
        return new EditFamiliarPropertyIntentBuilder(context);
    }

    @Override
    public void saveFamiliarProperties(final AccountModel account) {
        // Returns at once while the account update runs on a BackgroundExecutor thread. The
        // progress dialog shown by onSaveClick stays up until onSaveFinished runs.
        BackgroundExecutor.execute(new EditFamiliarPropertyAccountRunnable(this, account));
    }

    @Override
    public void onSaveFinished(final boolean flag) {
        // Posting keeps the dialog dismissal, setResult and finish on the main thread, even though
        // the background save calls this.
        handler.post(new EditFamiliarPropertyFlagRunnable(this, flag));
    }

    // Let the posted runnables reach the annotated implementations in the parent class.
    static void accessSaveFamiliarProperties(EditFamiliarPropertyUI_ activity, AccountModel account) {
        activity.superSaveFamiliarProperties(account);
    }

    static void accessOnSaveFinished(EditFamiliarPropertyUI_ activity, boolean flag) {
        activity.superOnSaveFinished(flag);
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

    /**
     * Extras are read before super.onCreate, so propertyIds and propertyNames are already set when
     * setupViews parses them.
     */
    private void injectBeans(Bundle savedInstanceState) {
        readExtras();
        dataService = AccountServiceImpl.getInstance(this);
    }

    /**
     * listView must exist because setupViews, called last, sets its adapter. The cancel, save and
     * add views are each optional and are skipped when absent.
     */
    private void initViews() {
        listView = ((ListView) findViewById(2131099743));
        {
            View view = findViewById(2131099736);
            if (view!= null) {
                view.setOnClickListener(new EditFamiliarPropertyCancelClickListener(this));
            }
        }
        {
            View view = findViewById(2131100031);
            if (view!= null) {
                view.setOnClickListener(new EditFamiliarPropertySaveClickListener(this));
            }
        }
        {
            View view = findViewById(2131100032);
            if (view!= null) {
                view.setOnClickListener(new EditFamiliarPropertyAddClickListener(this));
            }
        }
        ((AccountServiceImpl) dataService).afterSetContentView();
        setupViews();
    }

    private void readExtras() {
        {
            // Only keys present are copied. With no extras, propertyIds and propertyNames stay
            // null and setupViews shows an empty list.
            Bundle extras_ = getIntent().getExtras();
            if (extras_!= null) {
                if (extras_.containsKey("propertyNames")) {
                    try {
                        propertyNames = castExtra(extras_.get("propertyNames"));
                    } catch (ClassCastException e) {
                        Log.e("EditFamiliarPropertyUI_", "Could not cast extra to expected type, the field is left to its default value", e);
                    }
                }
                if (extras_.containsKey("propertyName")) {
                    try {
                        propertyName = castExtra(extras_.get("propertyName"));
                    } catch (ClassCastException e) {
                        Log.e("EditFamiliarPropertyUI_", "Could not cast extra to expected type, the field is left to its default value", e);
                    }
                }
                if (extras_.containsKey("propertyId")) {
                    try {
                        // The cast unboxes into the long field. A value of another type is caught
                        // and logged, and the field keeps its previous value.
                        propertyId = (Long) extras_.get("propertyId");
                    } catch (ClassCastException e) {
                        Log.e("EditFamiliarPropertyUI_", "Could not cast extra to expected type, the field is left to its default value", e);
                    }
                }
                if (extras_.containsKey("propertyIds")) {
                    try {
                        propertyIds = castExtra(extras_.get("propertyIds"));
                    } catch (ClassCastException e) {
                        Log.e("EditFamiliarPropertyUI_", "Could not cast extra to expected type, the field is left to its default value", e);
                    }
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // super runs first. Only request 163 goes on to onPropertySelected, which checks the
        // result code itself, and other request codes are ignored here.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 163:
                this.onPropertySelected(resultCode, data);
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        injectBeans(savedInstanceState);
        super.onCreate(savedInstanceState);
        // This goes through the override below, which runs initViews and so setupViews.
        setContentView(2130903119);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        {
            // On platform versions below API level 5 a first, non-repeated back key press is
            // routed to onBackPressed, which here just finishes. The event still reaches the
            // superclass afterwards.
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
     * Rereading lets a new intent overwrite the four extra fields, but only for the keys it
     * contains. The already-built list is not rebuilt.
     */
    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        readExtras();
    }

    /**
     * These call the parent bodies directly, since calling the overrides would execute or post the
     * work again without end.
     */
    private void superSaveFamiliarProperties(AccountModel account) {
        super.saveFamiliarProperties(account);
    }

    private void superOnSaveFinished(boolean flag) {
        super.onSaveFinished(flag);
    }

}
