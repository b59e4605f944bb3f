/*
 * Sets up the house homepage screen on top of HouseHomepageUI. onCreate runs init, which creates
 * the preferences, copies intent extras into fields and gets the two services, before calling the
 * parent onCreate and inflating the broker_house layout. Each setContentView overload then calls
 * initViews, which finds every view, attaches click listeners to the four clickable views that
 * exist in the layout, prepares both services, and finally calls setup. Activity results with
 * request code 1414 are routed to onRequirementResult, and setIntent re-reads the extras from a
 * new intent.
 */
package com.cyratra.miju.ui.house;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyratra.miju.R;
import com.cyratra.miju.api.vo.HouseInfo;
import com.cyratra.miju.api.vo.SelectCustomByPhoneVo;
import com.cyratra.miju.domain.BrokerClient;
import com.cyratra.miju.domain.House;
import com.cyratra.miju.domain.HouseRequirement;
import com.cyratra.miju.prefs.MijuPreferences;
import com.cyratra.miju.service.AccountServiceImpl;
import com.cyratra.miju.service.NotificationService;
import com.viewpagerindicator.TabPageIndicator;

import org.androidannotations.api.SdkVersionHelper;

public final class HouseHomepageUI_ extends HouseHomepageUI {

    /**
     * Created when the activity object is built, bound to the looper of the thread that creates
     * it.
     */
    private Handler handler_ = new Handler();

    /**
     * Returns a new intent builder for this screen, bound to the given context.
     */
    public static HouseHomepageIntentBuilder createIntentBuilder(Context context) {
        return new HouseHomepageIntentBuilder(context);
    }

    /**
     * Cast the compiler does not check here; a wrong extra type fails at the caller's concrete
     * cast, inside its try block.
     */
    private <T> T castExtra(Object obj) {
        return ((T) obj);
    }

    /**
     * The preferences must exist before setup runs. Extras and services are set before
     * super.onCreate, so they are ready when the parent code runs.
     */
    private void init(Bundle savedInstanceState) {
        prefs = new MijuPreferences(this);
        injectExtras();
        requirementService = NotificationService.getInstance(this);
        houseService = AccountServiceImpl.getInstance(this);
    }

    /**
     * Runs after each setContentView and binds the fields the parent class reads. Each listener is
     * attached only when its view is in the layout, so a layout without, say, delegate_text just
     * skips that listener.
     */
    private void initViews() {
        chatButton = ((Button) findViewById(R.id.chat_button));
        actionText = ((TextView) findViewById(R.id.action_text));
        blacklistText = ((TextView) findViewById(R.id.blacklist_text));
        tabIndicator = ((TabPageIndicator) findViewById(R.id.indicator));
        actionLayout = ((LinearLayout) findViewById(R.id.action_layout));
        blacklistLayout = ((LinearLayout) findViewById(R.id.blacklist_layout));
        blacklistHintLayoutText = ((TextView) findViewById(R.id.blacklist_hint_layout_text));
        viewPager = ((ViewPager) findViewById(R.id.pager));
        photoView = ((ImageView) findViewById(R.id.photo));
        titleText = ((TextView) findViewById(R.id.title_text));
        saveText = ((TextView) findViewById(R.id.save_text));
        // The blacklist hint text is clickable as well as shown, so it gets its own listener.
        View view_188 = findViewById(R.id.blacklist_hint_layout_text);
        if (view_188 != null) {
            view_188.setOnClickListener(new HouseHomepageFirstClickListener(this));
        }
        View view_210 = findViewById(R.id.save_text);
        if (view_210 != null) {
            view_210.setOnClickListener(new HouseHomepageSecondClickListener(this));
        }
        View view_230 = findViewById(R.id.delegate_text);
        if (view_230 != null) {
            view_230.setOnClickListener(new HouseHomepageThirdClickListener(this));
        }
        View view_270 = findViewById(R.id.back);
        if (view_270 != null) {
            view_270.setOnClickListener(new HouseHomepageFourthClickListener(this));
        }
        ((NotificationService) requirementService).refresh();
        ((AccountServiceImpl) houseService).init();
        // setup runs last because it uses the bound views and, through updateTitle, houseService.
        setup();
    }

    /**
     * Reads each extra only if its key is present. A value of the wrong type is caught and logged,
     * and the field keeps its default. Some keys differ from their field: "isReq" sets
     * isRequirement and "isSave" sets isSaved.
     */
    private void injectExtras() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("house")) {
                try {
                    house = ((House) castExtra(extras_.get("house")));
                } catch (ClassCastException e) {
                    Log.e("HouseHomepageUI_", "Could not cast extra to expected type, the field is left to its default value", e);
                }
            }
            if (extras_.containsKey("reqId")) {
                try {
                    // Must be boxed as Long. An Integer fails the cast, gets logged, and leaves
                    // reqId at 0, which makes loadHouseData's fallback or the chat builder use 0.
                    reqId = (Long) extras_.get("reqId");
                } catch (ClassCastException e) {
                    Log.e("HouseHomepageUI_", "Could not cast extra to expected type, the field is left to its default value", e);
                }
            }
            if (extras_.containsKey("brokerClient")) {
                try {
                    brokerClient = ((BrokerClient) castExtra(extras_.get("brokerClient")));
                } catch (ClassCastException e) {
                    Log.e("HouseHomepageUI_", "Could not cast extra to expected type, the field is left to its default value", e);
                }
            }
            if (extras_.containsKey("isReq")) {
                try {
                    isRequirement = (Boolean) extras_.get("isReq");
                } catch (ClassCastException e) {
                    Log.e("HouseHomepageUI_", "Could not cast extra to expected type, the field is left to its default value", e);
                }
            }
            if (extras_.containsKey("houseInfo")) {
                try {
                    houseInfo = ((HouseInfo) castExtra(extras_.get("houseInfo")));
                } catch (ClassCastException e) {
                    Log.e("HouseHomepageUI_", "Could not cast extra to expected type, the field is left to its default value", e);
                }
            }
            if (extras_.containsKey("customerId")) {
                try {
                    // customerId must also be a Long. Left at 0, onDelegateClicked falls back to
                    // client or brokerClient for the customer id.
                    customerId = (Long) extras_.get("customerId");
                } catch (ClassCastException e) {
                    Log.e("HouseHomepageUI_", "Could not cast extra to expected type, the field is left to its default value", e);
                }
            }
            if (extras_.containsKey("isBlack")) {
                try {
                    isBlack = (Boolean) extras_.get("isBlack");
                } catch (ClassCastException e) {
                    Log.e("HouseHomepageUI_", "Could not cast extra to expected type, the field is left to its default value", e);
                }
            }
            if (extras_.containsKey("isSave")) {
                try {
                    isSaved = (Boolean) extras_.get("isSave");
                } catch (ClassCastException e) {
                    Log.e("HouseHomepageUI_", "Could not cast extra to expected type, the field is left to its default value", e);
                }
            }
            if (extras_.containsKey("client")) {
                try {
                    client = ((SelectCustomByPhoneVo.Client) castExtra(extras_.get("client")));
                } catch (ClassCastException e) {
                    Log.e("HouseHomepageUI_", "Could not cast extra to expected type, the field is left to its default value", e);
                }
            }
            if (extras_.containsKey("requireType")) {
                try {
                    // requireType must be boxed as Integer. It picks which requirement kind
                    // loadHouseData looks up.
                    requireType = (Integer) extras_.get("requireType");
                } catch (ClassCastException e) {
                    Log.e("HouseHomepageUI_", "Could not cast extra to expected type, the field is left to its default value", e);
                }
            }
            if (extras_.containsKey("houseRequirement")) {
                try {
                    houseRequirement = ((HouseRequirement) castExtra(extras_.get("houseRequirement")));
                } catch (ClassCastException e) {
                    Log.e("HouseHomepageUI_", "Could not cast extra to expected type, the field is left to its default value", e);
                }
            }
            if (extras_.containsKey("isChatting")) {
                try {
                    isChatting = (Boolean) extras_.get("isChatting");
                } catch (ClassCastException e) {
                    Log.e("HouseHomepageUI_", "Could not cast extra to expected type, the field is left to its default value", e);
                }
            }
        }
    }

    /**
     * Calls super first, then sends only request code 1414 to onRequirementResult. Every other
     * code is ignored here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1414:
                onRequirementResult(resultCode, data);
                break;
            default:
                break;
        }
    }

    /**
     * init must come before super.onCreate. setContentView then inflates the layout and triggers
     * initViews and setup.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        init(savedInstanceState);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.broker_house);
    }

    /**
     * On SDKs older than Eclair, only the first back key event (repeat count 0) calls
     * onBackPressed. The event still goes to super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((SdkVersionHelper.getSdkInt() < Build.VERSION_CODES.ECLAIR) && (keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Each overload lets super set the content, then re-binds views and runs setup again.
     */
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
     * Re-reads the extras from the new intent. Only keys present in it overwrite fields, and setup
     * is not re-run.
     */
    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        injectExtras();
    }
}
