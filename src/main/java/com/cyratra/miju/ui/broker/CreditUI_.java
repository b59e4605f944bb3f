/*
 * Wraps the identity application screen: before the superclass's onCreate it reads the realName
 * and isHome extras and creates the sync manager, account service and three picture helpers. Each
 * setContentView call binds the image and text views, attaches the four click listeners, runs
 * upSync, afterSetContentView and each helper's checkActivity, then loadApplyStatus. handleFailure
 * and onSubmitResult are posted to the main thread, submitAuthentication runs on
 * BackgroundExecutor, and onActivityResult sends request codes 100, 101, 102 and 105 to their
 * handlers.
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
import android.widget.ImageView;

import com.cyratra.miju.R;
import com.cyratra.miju.service.AccountServiceImpl;
import com.cyratra.miju.service.ServiceManager;
import com.cyratra.miju.ui.base.CropPhotoHelper;
import com.cyratra.miju.ui.base.SelectPictureHelper;
import com.cyratra.miju.ui.base.TakePictureHelper;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.SdkVersionHelper;

public final class CreditUI_
    extends CreditUI
{

    /**
     * Built on the main thread with the activity, so posted runnables run on the UI thread.
     */
    private Handler handler_ = new Handler();

    /**
     * Unchecked cast whose target type comes from the assignment; the real check happens where the
     * result is stored, e.g. realName = cast_(...) checks for String there, which is still inside
     * the try.
     */
    private <T >T cast_(Object object) {
        return ((T) object);
    }

    /**
     * Extras are read first; the helpers are created with this activity before any layout exists.
     */
    private void initBeans(Bundle savedInstanceState) {
        injectExtras_();
        ((CreditUI) this).syncManager = (ServiceManager.getInstance(this));
        ((CreditUI) this).accountService = (AccountServiceImpl.getInstance(this));
        ((CreditUI) this).selectPictureBean = SelectPictureHelper.create(this);
        ((CreditUI) this).imagePickerBean = CropPhotoHelper.create(this);
        ((CreditUI) this).cameraHelper = TakePictureHelper.create(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // initBeans must run before super.onCreate because the layout bound afterwards uses every
        // bean.
        initBeans(savedInstanceState);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.personal_authentication_layout);
    }

    /**
     * loadApplyStatus is called last because it reads nameInput and needs the service and beans
     * already set up.
     */
    private void bindViews() {
        this.idCardImageView = ((ImageView) findViewById(R.id.idCardImageView));
        this.nameInput = ((EditText) findViewById(R.id.nameInput));
        this.headImageView = ((ImageView) findViewById(R.id.headImageView));
        this.idNumberInput = ((EditText) findViewById(R.id.idNumberInput));
        View view = findViewById(R.id.backBtn);
        if (view!= null) {
            // Each listener is attached only when its view exists in the current layout.
            view.setOnClickListener(new CreditFirstButtonListener(this));
        }
        view = findViewById(R.id.headLayout);
        if (view!= null) {
            view.setOnClickListener(new CreditSecondButtonListener(this));
        }
        view = findViewById(R.id.idCardLayout);
        if (view!= null) {
            view.setOnClickListener(new CreditThirdButtonListener(this));
        }
        view = findViewById(R.id.submitBtn);
        if (view!= null) {
            view.setOnClickListener(new CreditFourthButtonListener(this));
        }
        ((ServiceManager) syncManager).upSync();
        ((AccountServiceImpl) accountService).afterSetContentView();
        ((SelectPictureHelper) selectPictureBean).checkActivity();
        ((CropPhotoHelper) imagePickerBean).checkActivity();
        ((TakePictureHelper) cameraHelper).checkActivity();
        loadApplyStatus();
    }

    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("realName")) {
                try {
                    // A realName that is not a String is logged and the field keeps its previous
                    // value.
                    realName = cast_(extras_.get("realName"));
                } catch (ClassCastException e) {
                    Log.e("CreditUI_", "Could not cast extra to expected type, the field is left to its default value", e);
                }
            }
            if (extras_.containsKey("isHome")) {
                try {
                    // Same for isHome: a value that is not an Integer leaves it unchanged.
                    isHome = ((Integer) extras_.get("isHome"));
                } catch (ClassCastException e) {
                    Log.e("CreditUI_", "Could not cast extra to expected type, the field is left to its default value", e);
                }
            }
        }
    }

    @Override
    public void handleFailure(final String msg) {
        // Posting lets submitAuthentication call this from its background thread while the toast
        // and navigation run on the UI thread.
        handler_.post(new CreditUIDeferredStringRunnable(this, msg));
    }

    @Override
    public void submitAuthentication(final String idNumber, final String name) {
        // The upload and authenticate work is queued on BackgroundExecutor, so onSubmitClick
        // returns at once with the progress dialog showing.
        BackgroundExecutor.execute(new CreditUIDeferredTwoStringRunnable(this, name, idNumber));
    }

    @Override
    public void onSubmitResult(final boolean pass) {
        // Posted to the main thread because the caller is the background submission.
        handler_.post(new CreditUIDeferredCallRunnable(this, pass));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // super runs first; unknown request codes fall through to the default branch and are
        // ignored here.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 102:
                onSelectPictureResult(resultCode, data);
                break;
            case 101:
                onImagePickerResult(resultCode, data);
                break;
            case 105:
                onCreditResult(resultCode, data);
                break;
            case 100:
                onCameraResult(resultCode, data);
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below API 5 the back key is routed to onBackPressed by hand and then still passed to
        // super.
        if ((SdkVersionHelper.getSdkInt() <  5)&&(keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Rebinds after each overload so the view fields and listeners match the new layout.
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
        // Re-reads realName and isHome from the new intent.
        super.setIntent(newIntent);
        injectExtras_();
    }

    // Used by the posted runnables to run the original implementations.
    static void handleFailureOnSuper(CreditUI_ ui, String msg) {
        ui.superHandleFailure(msg);
    }

    static void submitAuthenticationOnSuper(CreditUI_ ui, String idNumber, String name) {
        ui.superSubmitAuthentication(idNumber, name);
    }

    static void onSubmitResultOnSuper(CreditUI_ ui, boolean pass) {
        ui.superOnSubmitResult(pass);
    }

    /**
     * Static helpers cannot call super, so these private methods make the super calls for them.
     */
    private void superHandleFailure(String msg) {
        super.handleFailure(msg);
    }

    private void superSubmitAuthentication(String idNumber, String name) {
        super.submitAuthentication(idNumber, name);
    }

    private void superOnSubmitResult(boolean pass) {
        super.onSubmitResult(pass);
    }

    public static CreditUIIntentBuilder builder(Context context) {
        // Entry point used by CreditResultUI to build the intent with realName.
        return new CreditUIIntentBuilder(context);
    }

}
