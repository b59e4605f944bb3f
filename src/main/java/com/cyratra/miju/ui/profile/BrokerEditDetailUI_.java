/*
 * Subclass that does what the annotations on BrokerEditDetailUI ask for. onCreate reads the intent
 * extras, injects both services and builds the gender dialog before the base onCreate, then
 * setting the layout runs bindViews to find views, attach click listeners and start the services.
 * The background and UI-thread methods are overridden to queue tasks on BackgroundExecutor or the
 * main-thread handler, and those tasks return through the callSuper helpers to run the base
 * bodies. onActivityResult sends each request code to its result handler.
 */
package com.cyratra.miju.ui.profile;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyratra.miju.service.AccountServiceImpl;
import com.cyratra.miju.service.ServiceManager;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.SdkVersionHelper;

public final class BrokerEditDetailUI_
    extends BrokerEditDetailUI
{

    /**
     * Created while the activity is constructed on the main thread, so posted tasks run on that
     * thread's looper.
     */
    private Handler handler = new Handler();

    /**
     * The cast is unchecked under erasure, so a wrong type fails with ClassCastException at the
     * assignment in loadExtras, inside its try.
     */
    private <T> T castExtra(Object value) {
        return (T) value;
    }

    private void initInjections(Bundle savedInstanceState) {
        // Extras load first, and the whole injection runs before super.onCreate, so base class
        // code already sees the fields set.
        loadExtras();
        profileService = ServiceManager.getInstance(this);
        dataService = AccountServiceImpl.getInstance(this);
        initDialog();
    }

    /**
     * Runs after each setContentView; the screen is filled later by loadProfile from onResume, not
     * here.
     */
    private void bindViews() {
        View view;
        genderText = ((TextView) findViewById(0x7f06007f));
        propertyText = ((TextView) findViewById(0x7f06007a));
        signatureText = ((TextView) findViewById(0x7f06006b));
        storeNameText = ((TextView) findViewById(0x7f060080));
        photoContainer = ((LinearLayout) findViewById(0x7f060082));
        nameText = ((TextView) findViewById(0x7f06005b));
        companyText = ((TextView) findViewById(0x7f060071));
        weiboIcon = ((ImageView) findViewById(0x7f06007c));
        phoneText = ((TextView) findViewById(0x7f06006f));
        districtText = ((TextView) findViewById(0x7f060081));
        view = findViewById(0x7f060058);
        if (view!= null) {
            view.setOnClickListener(new BrokerEditDetailSaveClick(this));
        }
        view = findViewById(0x7f060074);
        if (view!= null) {
            view.setOnClickListener(new BrokerEditDetailUnbindClick(this));
        }
        view = findViewById(0x7f06007d);
        if (view!= null) {
            view.setOnClickListener(new BrokerEditDetailBackClick(this));
        }
        view = findViewById(0x7f060072);
        if (view!= null) {
            view.setOnClickListener(new BrokerEditDetailPhoneClick(this));
        }
        view = findViewById(0x7f06006e);
        if (view!= null) {
            view.setOnClickListener(new BrokerEditDetailAddressClick(this));
        }
        view = findViewById(0x7f06006c);
        if (view!= null) {
            view.setOnClickListener(new BrokerEditDetailSubmitClick(this));
        }
        view = findViewById(0x7f060069);
        if (view!= null) {
            view.setOnClickListener(new BrokerEditDetailDeleteClick(this));
        }
        view = findViewById(0x7f060078);
        if (view!= null) {
            view.setOnClickListener(new BrokerEditDetailPickClick(this));
        }
        view = findViewById(0x7f060070);
        if (view!= null) {
            view.setOnClickListener(new BrokerEditDetailAvatarClick(this));
        }
        view = findViewById(0x7f06007b);
        if (view!= null) {
            view.setOnClickListener(new BrokerEditDetailBindClick(this));
        }
        ((ServiceManager) profileService).upSync();
        ((AccountServiceImpl) dataService).init();
    }

    private void loadExtras() {
        // A missing key leaves its field as it was, and a value of the wrong type is logged and
        // likewise left.
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("districtName")) {
                try {
                    districtName = castExtra(extras_.get("districtName"));
                } catch (ClassCastException e) {
                    Log.e("BrokerEditDetailUI_", "Could not cast extra to expected type, the field is left to its default value", e);
                }
            }
            if (extras_.containsKey("signature")) {
                try {
                    signature = castExtra(extras_.get("signature"));
                } catch (ClassCastException e) {
                    Log.e("BrokerEditDetailUI_", "Could not cast extra to expected type, the field is left to its default value", e);
                }
            }
            if (extras_.containsKey("districtIds")) {
                try {
                    districtIds = castExtra(extras_.get("districtIds"));
                } catch (ClassCastException e) {
                    Log.e("BrokerEditDetailUI_", "Could not cast extra to expected type, the field is left to its default value", e);
                }
            }
            if (extras_.containsKey("company")) {
                try {
                    company = castExtra(extras_.get("company"));
                } catch (ClassCastException e) {
                    Log.e("BrokerEditDetailUI_", "Could not cast extra to expected type, the field is left to its default value", e);
                }
            }
            if (extras_.containsKey("propertyNames")) {
                try {
                    propertyNames = castExtra(extras_.get("propertyNames"));
                } catch (ClassCastException e) {
                    Log.e("BrokerEditDetailUI_", "Could not cast extra to expected type, the field is left to its default value", e);
                }
            }
            if (extras_.containsKey("companyId")) {
                try {
                    // Unboxed from Long, so this extra must be stored as a long for the assignment
                    // to succeed.
                    companyId = (Long) extras_.get("companyId");
                } catch (ClassCastException e) {
                    Log.e("BrokerEditDetailUI_", "Could not cast extra to expected type, the field is left to its default value", e);
                }
            }
            if (extras_.containsKey("propertyIds")) {
                try {
                    propertyIds = castExtra(extras_.get("propertyIds"));
                } catch (ClassCastException e) {
                    Log.e("BrokerEditDetailUI_", "Could not cast extra to expected type, the field is left to its default value", e);
                }
            }
        }
    }

    @Override
    public void saveGender(final int sex) {
        // Runs the base saveGender off the UI thread through a task that calls
        // callSuperSaveGender.
        BackgroundExecutor.execute(new BrokerEditDetailIndexTask(this, sex));
    }

    @Override
    public void showError(final String message) {
        // Posting to the main-thread handler lets background tasks call this and still show the
        // toast on the UI thread.
        handler.post(new BrokerEditDetailTextTask(this, message));
    }

    @Override
    public void updateWeiboIcon(final boolean b) {
        handler.post(new BrokerEditDetailFlagTask(this, b));
    }

    @Override
    public void updateGenderText(final boolean b, final int sex) {
        handler.post(new BrokerEditDetailToggleTask(this, b, sex));
    }

    @Override
    public void requestSync() {
        BackgroundExecutor.execute(new BrokerEditDetailRefreshTask(this));
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Base handling runs first, and request codes other than the six listed are ignored.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case  147 :
                onSignatureResult(resultCode, data);
                break;
            case  145 :
                onDistrictResult(resultCode, data);
                break;
            case  150 :
                onCompanyResult(resultCode, data);
                break;
            case  146 :
                onPropertyResult(resultCode, data);
                break;
            case  149 :
                onPhoneResult(resultCode, data);
                break;
            case  151 :
                onStoreNameResult(resultCode, data);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        initInjections(savedInstanceState);
        super.onCreate(savedInstanceState);
        setContentView(0x7f030023);
    }

    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        if ((SdkVersionHelper.getSdkInt()<5)&&(keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setContentView(int layoutResID) {
        // bindViews follows each layout change so the view fields point at the current content.
        super.setContentView(layoutResID);
        bindViews();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        bindViews();
    }

    @Override
    public void setContentView(View view, final ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        bindViews();
    }

    @Override
    public void setIntent(final Intent newIntent) {
        // Re-reads the extras so the fields follow the new intent; the views change only on the
        // next loadProfile.
        super.setIntent(newIntent);
        loadExtras();
    }

    // Lets the posted tasks run the base class implementation.
    static void callSuperRequestSync(BrokerEditDetailUI_ activity) {
        activity.superRequestSync();
    }

    static void callSuperSaveGender(BrokerEditDetailUI_ activity, int sex) {
        activity.superSaveGender(sex);
    }

    static void callSuperShowError(BrokerEditDetailUI_ activity, String message) {
        activity.superShowError(message);
    }

    static void callSuperUpdateWeiboIcon(BrokerEditDetailUI_ activity, boolean b) {
        activity.superUpdateWeiboIcon(b);
    }

    static void callSuperUpdateGenderText(BrokerEditDetailUI_ activity, boolean b, int sex) {
        activity.superUpdateGenderText(b, sex);
    }

    /**
     * Calls the base body directly; calling requestSync here would hit the override and queue the
     * task again without end.
     */
    private void superRequestSync() {
        super.requestSync();
    }

    /**
     * Same bypass of the override for saveGender, which would otherwise requeue itself.
     */
    private void superSaveGender(int sex) {
        super.saveGender(sex);
    }

    private void superShowError(String message) {
        super.showError(message);
    }

    private void superUpdateWeiboIcon(boolean b) {
        super.updateWeiboIcon(b);
    }

    private void superUpdateGenderText(boolean b, int sex) {
        super.updateGenderText(b, sex);
    }

}
