/*
 * Wires up the photo viewer screen defined in BrokerPhotoSeeUI. onCreate first copies the
 * launching intent's extras into the base class fields and creates the two services.
 * setContentView then binds the pager, counters, image and root layout, attaches click handlers,
 * prepares both services and finally calls setupPager. loadPhotosInBackground and updatePager are
 * rerouted so that their base versions run on a background executor and on the handler's thread.
 * Any later setContentView call repeats the binding and setupPager, and setIntent copies the
 * extras into the same fields again.
 */
package com.cyratra.miju.ui.broker;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyratra.miju.R;
import com.cyratra.miju.domain.PhotoTextGroup;
import com.cyratra.miju.enums.PhotoCategory;
import com.cyratra.miju.service.AccountServiceImpl;
import com.cyratra.miju.service.NotificationService;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.SdkVersionHelper;

public final class BrokerPhotoSeeUI_ extends BrokerPhotoSeeUI {

    /**
     * Created along with the activity, so it uses the looper of the thread that constructs it;
     * updatePager posts its work through this handler.
     */
    private Handler handler_ = new Handler();

    /**
     * Gives callers a builder bound to the given context for starting this screen.
     */
    public static BrokerPhotoSeeIntentBuilder createBuilder(Context context) {
        return new BrokerPhotoSeeIntentBuilder(context);
    }

    /**
     * Runs before super.onCreate, so the extras and services are in place before any base class
     * code in onCreate, or any later view setup, reads them.
     */
    private void init_(Bundle savedInstanceState) {
        injectExtras_();
        // Both service fields get concrete singletons here, and afterSetContentView_ casts them
        // back to exactly these types, so a change to either line needs the matching cast changed
        // too.
        photoService = AccountServiceImpl.getInstance(this);
        propertyService = NotificationService.getInstance(this);
    }

    /**
     * Runs after every setContentView overload; views are looked up before setupPager, which comes
     * last so it finds the pager, counters and services ready.
     */
    private void afterSetContentView_() {
        see_house_viewPager = ((ViewPager) findViewById(R.id.photo_pager));
        tvNum = ((TextView) findViewById(R.id.current_index));
        tvTotal = ((TextView) findViewById(R.id.total_count));
        see_img_ImageView = ((ImageView) findViewById(R.id.photo_image));
        rootLayout = ((LinearLayout) findViewById(R.id.layout_root_layout));
        {
            // The btn_edit view's click goes to onCloseClick; if the layout lacks the view, the
            // listener is skipped instead of failing.
            View view = findViewById(R.id.btn_edit);
            if (view != null) {
                view.setOnClickListener(new OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        BrokerPhotoSeeUI_.this.onCloseClick();
                    }

                });
            }
        }
        {
            // Tapping the photo_image view calls onDownloadClick.
            View view = findViewById(R.id.photo_image);
            if (view != null) {
                view.setOnClickListener(new OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        BrokerPhotoSeeUI_.this.onDownloadClick();
                    }

                });
            }
        }
        ((AccountServiceImpl) photoService).afterSetContentView();
        ((NotificationService) propertyService).refresh();
        setupPager();
    }

    /**
     * A key is copied into its field only when present, and a value of the wrong type is logged
     * while the field keeps its default. Key strings differ from field names (guids to photoUrls,
     * brokerHouseId to propertyId, photoTextGroupId to groupId, showType to photoType, photoType
     * to propertyInfo), so senders must use these exact keys.
     */
    private void injectExtras_() {
        Bundle extras_ = this.getIntent().getExtras();
        // With no extras bundle at all, every field keeps its default.
        if (extras_!= null) {
            if (extras_.containsKey("guids")) {
                try {
                    photoUrls = (String[])extras_.get("guids");
                } catch (ClassCastException e) {
                    Log.e("BrokerPhotoSeeUI_", "Could not cast extra to expected type, the field is left to its default value", e);
                }
            }
            if (extras_.containsKey("photoTextGroup")) {
                try {
                    photoGroup = ((PhotoTextGroup) extras_.get("photoTextGroup"));
                } catch (ClassCastException e) {
                    Log.e("BrokerPhotoSeeUI_", "Could not cast extra to expected type, the field is left to its default value", e);
                }
            }
            // A boxed value of another numeric type, such as Integer, fails the Long cast and is
            // logged rather than converted.
            if (extras_.containsKey("brokerHouseId")) {
                try {
                    propertyId = ((Long) extras_.get("brokerHouseId"));
                } catch (ClassCastException e) {
                    Log.e("BrokerPhotoSeeUI_", "Could not cast extra to expected type, the field is left to its default value", e);
                }
            }
            if (extras_.containsKey("photoTextGroupId")) {
                try {
                    groupId = ((Long) extras_.get("photoTextGroupId"));
                } catch (ClassCastException e) {
                    Log.e("BrokerPhotoSeeUI_", "Could not cast extra to expected type, the field is left to its default value", e);
                }
            }
            if (extras_.containsKey("index")) {
                try {
                    // Unboxing into index; a stored null under this key would throw
                    // NullPointerException, which is not caught here.
                    index = ((Integer) extras_.get("index"));
                } catch (ClassCastException e) {
                    Log.e("BrokerPhotoSeeUI_", "Could not cast extra to expected type, the field is left to its default value", e);
                }
            }
            if (extras_.containsKey("showType")) {
                try {
                    photoType = ((PhotoType) extras_.get("showType"));
                } catch (ClassCastException e) {
                    Log.e("BrokerPhotoSeeUI_", "Could not cast extra to expected type, the field is left to its default value", e);
                }
            }
            if (extras_.containsKey("photoType")) {
                try {
                    propertyInfo = ((PhotoCategory) extras_.get("photoType"));
                } catch (ClassCastException e) {
                    Log.e("BrokerPhotoSeeUI_", "Could not cast extra to expected type, the field is left to its default value", e);
                }
            }
        }
    }

    /**
     * Returns at once; the base implementation runs on BackgroundExecutor, off the calling thread.
     */
    @Override
    public void loadPhotosInBackground() {
        BackgroundExecutor.execute(new Runnable() {


            @Override
            public void run() {
                BrokerPhotoSeeUI_.super.loadPhotosInBackground();
            }

        });
    }

    /**
     * Posting to handler_ makes the base pager update run on the handler's thread, even when this
     * is called from the background loader.
     */
    @Override
    public void updatePager() {
        handler_.post(new Runnable() {


            @Override
            public void run() {
                BrokerPhotoSeeUI_.super.updatePager();
            }

        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Setting the layout here triggers afterSetContentView_ through the override below.
        setContentView(R.layout.photo_see_ui);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below API level 5 the framework does not route the back key to onBackPressed, so it is
        // called here; requiring repeat count 0 stops a held key from firing it again and again.
        if ((SdkVersionHelper.getSdkInt()< 5)&&(keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        afterSetContentView_();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        afterSetContentView_();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        afterSetContentView_();
    }

    @Override
    public void setIntent(Intent newIntent) {
        // The new intent's extras overwrite the fields; nothing is rebound or redrawn here.
        super.setIntent(newIntent);
        injectExtras_();
    }

}
