/*
 * Activity showing one broker house's homepage: a header with the property name and a save-status
 * label, three tabbed pages and two button rows whose visibility depends on the houseType extra
 * and the loaded house. After the views are bound, setupTabs sets that visibility and attaches a
 * pager adapter to the tab indicator. Each onResume rebuilds the page fragments, loads the current
 * user and the house, leaving for the login or exit screen when one is missing or the owner
 * differs, then hands the house to the fragments and refreshes the header. Edit and send results
 * return under request code 121.
 */
package com.cyratra.miju.ui.house;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyratra.miju.R;
import com.cyratra.miju.app.MBApplication;
import com.cyratra.miju.domain.BrokerHouse;
import com.cyratra.miju.domain.House;
import com.cyratra.miju.domain.Property;
import com.cyratra.miju.domain.User;
import com.cyratra.miju.enums.HouseSourceType;
import com.cyratra.miju.enums.TradeType;
import com.cyratra.miju.prefs.MijuPreferences;
import com.cyratra.miju.service.AccountService;
import com.cyratra.miju.service.BrokerHouseService;
import com.cyratra.miju.service.ClientService;
import com.cyratra.miju.service.SyncManager;
import com.cyratra.miju.util.CommonUtils;
import com.cyratra.miju.util.NetworkUtils;
import com.cyratra.miju.ui.ExitUI_;
import com.cyratra.miju.ui.HomeFragment;
import com.cyratra.miju.ui.LoginUI_;
import com.cyratra.miju.ui.MainUI_;
import com.cyratra.miju.ui.broker.BaseFragmentUI;
import com.cyratra.miju.ui.chat.ChattingUIIntentBuilder;
import com.cyratra.miju.ui.chat.ChattingUI_;
import com.cyratra.miju.ui.common.BackActionCallback;
import com.cyratra.miju.ui.common.BackActionDialog;
import com.cyratra.miju.ui.common.CancelOkCallback;
import com.cyratra.miju.ui.common.CancelOkDialog;
import com.cyratra.miju.ui.common.FourButtonDialog;
import com.cyratra.miju.ui.client2.HouseDetailFragment;
import com.cyratra.miju.ui.client2.HouseInfoFragment;
import com.cyratra.miju.ui.client2.PhotoGroupFragment;
import com.cyratra.miju.ui.client2.PhotoSeeHouseFragment;
import com.viewpagerindicator.TabPageIndicator;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.OnActivityResult;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;

@SuppressWarnings("ALL")
@EActivity(R.layout.my_house_homepage)
public class MyHouseHomepageUI
        extends BaseFragmentUI
        implements BackActionCallback,
        CancelOkCallback {

    /**
     * Set in onCreate; onCancel uses it as the context for starting the edit screen.
     */
    public MyHouseHomepageUI self;

    @Extra
    long brokerHouseId;

    @Pref
    public MijuPreferences prefs;

    /**
     * A value of 1 makes setupTabs open the second tab (index 1); any other value keeps the first.
     */
    @Extra
    int type = 0;

    FragmentPagerAdapter pagerAdapter;
    static final String[] tabTitles = new String[]{"基本信息", "照片说房", "小区介绍"};

    @Extra
    HouseType houseType = HouseType.BROKER_HOUSE;

    @Bean AccountService accountService;
    @Bean
    SyncManager syncService;
    @Bean
    BrokerHouseService houseRepository;
    @Bean
    ClientService propertyService;

    CancelOkDialog saveDialog;
    BackActionDialog loadingDialog;

    PhotoGroupFragment houseDetailHolder;
    HouseInfoFragment houseInfoHolder;
    PropertyCharacterFragment houseFlagHolder;

    BrokerHouse brokerHouse;
    User currentUser, originalUser;

    private SaveHouseTask2 saveTask;

    /**
     * Asks the launcher, through the INSTALL_SHORTCUT broadcast, to add a home-screen shortcut; a
     * given bitmap becomes the icon, otherwise the R.drawable.empty resource is used.
     */
    final void createShortcut(Context context, String name, Bitmap nonicon) {
        Intent shortcut = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");

        // 快捷方式名称
        shortcut.putExtra(Intent.EXTRA_SHORTCUT_NAME, name);
        if (nonicon != null) {
            // 快捷方式的图标
            shortcut.putExtra(Intent.EXTRA_SHORTCUT_ICON, nonicon);
        } else {
            Parcelable icon = Intent.ShortcutIconResource.fromContext(
                    // 使用应用内的图标资源
                    context, R.drawable.empty);
            shortcut.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, icon);
        }
        // 不允许重复创建
        shortcut.putExtra("duplicate", false);
        // 快捷方式打开当前房源主页
        shortcut.putExtra(Intent.EXTRA_SHORTCUT_INTENT, MyHouseHomepageUI_.builder(context).setBrokerHouseId(brokerHouseId).getIntent());
        // The embedded intent is built with just brokerHouseId set; when the houseType and type
        // keys are absent on launch, the field defaults BROKER_HOUSE and 0 apply.
        context.sendBroadcast(shortcut);
    }

    @OnActivityResult(121)
    void onEditResult(int result, Intent data) {
        // Only RESULT_OK acts: the home screen is refreshed and moved to frame (2, 1) for a sale
        // house or (2, 2) for a rent house, then the result is passed to this activity's caller
        // and the page finishes. Any other result leaves the page open.
        if (result == Activity.RESULT_OK) {
            // HomeFragment.instance is a static that can be null, and onBackPressed checks for
            // that; here it is checked as well.
            if (HomeFragment.instance != null) {
                HomeFragment.instance.refreshData();
                if (brokerHouse.houseInfo.isSale) {
                    HomeFragment.instance.selectFrame(2, 1);
                } else if (brokerHouse.houseInfo.isRent) {
                    HomeFragment.instance.selectFrame(2, 2);
                }
            }
            setResult(result, data);
            finish();
        }
    }

    /**
     * Same mapping as startEdit: isSale gives SALE and houseInfo.type 1, else isRent gives RENT
     * and type 2; with neither flag set the trade type stays SALE and houseInfo.type is left as it
     * was.
     */
    @Override
    public void onCancel() {
        loadingDialog.dismiss();
        TradeType tradeType = TradeType.SALE;
        if (brokerHouse.houseInfo.isSale) {
            tradeType = TradeType.SALE;
            brokerHouse.houseInfo.type = 1;
        } else if (brokerHouse.houseInfo.isRent) {
            brokerHouse.houseInfo.type = 2;
            tradeType = TradeType.RENT;
        }
        HouseEditUI_.createIntentBuilder(self).withSaleRentType(tradeType)
                .withState(HouseEditState.EDIT).withType(1)
                .withBrokerHouseId(brokerHouseId).start();
        finish();
    }

    @Override
    public void onConfirm() {
        loadingDialog.dismiss();
    }

    @Override
    public void onFirst() {
        saveDialog.dismiss();
    }

    @Override
    public void onSecond() {
        saveDialog.dismiss();
    }

    /**
     * Runs before the content view is set; both dialogs report to this activity, so the onCancel,
     * onConfirm, onFirst and onSecond handlers here are their callbacks.
     */
    @AfterInject
    void initDialogs() {
        saveDialog = new CancelOkDialog(this);
        saveDialog.setCallback(this);
        loadingDialog = new BackActionDialog(this);
        loadingDialog.setCallback(this);
    }

    @AfterViews
    void setupTabs() {

        // buttons visbility
        int customerHouseButtonsVisibility, brokerHouseButtonsVisibility;
        // The rows cross over: customer and colleague houses show brokerButtons, a broker's own
        // house shows customerButtons, and an unknown value hides both.
        switch (houseType) {
            case CUSTOMER_HOUSE:
                brokerHouseButtonsVisibility = View.VISIBLE;
                customerHouseButtonsVisibility = View.GONE;
                break;
            case COLLEAGE_HOUSE:
                brokerHouseButtonsVisibility = View.VISIBLE;
                customerHouseButtonsVisibility = View.GONE;
                break;
            case BROKER_HOUSE:
                brokerHouseButtonsVisibility = View.GONE;
                customerHouseButtonsVisibility = View.VISIBLE;
                break;
            default:
                // 默认隐藏
                brokerHouseButtonsVisibility = customerHouseButtonsVisibility = View.GONE;
        }

        // 设置按钮的可见性
        customerButtons.setVisibility(customerHouseButtonsVisibility);
        brokerButtons.setVisibility(brokerHouseButtonsVisibility);

        // brokerHouse is assigned in loadHouse, which onResume runs after onCreate, so on the pass
        // made from onCreate this block is skipped unless brokerHouse was set earlier. When it
        // runs it overrides the houseType choice: houseType 4 or 5 hides both rows, 2 or 3 shows
        // only brokerButtons, anything else shows only customerButtons.
        if (brokerHouse != null) {
            if (brokerHouse.houseType == 4 || brokerHouse.houseType == 5) {
                customerButtons.setVisibility(View.GONE);
                brokerButtons.setVisibility(View.GONE);
            } else {
                if (brokerHouse.houseType == 2 || brokerHouse.houseType == 3) {
                    brokerButtons.setVisibility(View.VISIBLE);
                    customerButtons.setVisibility(View.GONE);
                    if (brokerHouse.status == 0) {
                        // Status 0 shows "已保存" (saved), any other status "保存" (save); saveHouse
                        // reads this text back to decide whether to save.
                        statusText.setText("已保存");
                    }else {
                        statusText.setText("保存");
                    }
                } else {
                    brokerButtons.setVisibility(View.GONE);
                    customerButtons.setVisibility(View.VISIBLE);
                }
            }
        }

        //  tabs
        pagerAdapter = new MyHouseHomepagePagerAdapter(this, getSupportFragmentManager());
        // A new adapter is created each time; the tab indicator is bound after setAdapter because
        // it reads its pages from the pager's adapter.
        viewPager.setAdapter(pagerAdapter);
        tabIndicator.setViewPager(viewPager);
        if (type == 1) {
            tabIndicator.setCurrentItem(1);
        }
    }

    // 返回
    @Click
    void onBackClick() {
        finish();
    }

    // 菜单
    @Click
    void showMoreMenu() {
        FourButtonDialog menuDialog = new FourButtonDialog(asActivity());
        menuDialog.setListener(new MyHouseHomepageCallback(this, menuDialog));
        menuDialog.show();
    }

    // 上传房源
    @Click
    void onSyncClick() {
        // A positive brokerHouseId is taken as a house already on the server: the send screen
        // starts under request code 121, the code onEditResult handles, so a RESULT_OK from it
        // also refreshes home and closes this page. Otherwise a toast asks for a sync first, and a
        // sync-request broadcast is sent when the network is available.
        if (brokerHouseId > 0) {
            BrokerHouseSendUI_.builder(asActivity()).putBrokerHouse(brokerHouse).startForResult(121);
        } else {
            showToast("当前房源还未同步到服务器，请先同步!");
            if (NetworkUtils.isNetworkAvailable(MBApplication.getInstance().getApplicationContext(), true)) {
                asActivity().sendBroadcast(new Intent("com.cyratra.miju.action_req_sync_working"));
            }
        }
    }

    /**
     * Same flow as onCancel, but takes asActivity() as the context and dismisses no dialog.
     */
    void startEdit() {
        Activity activity = asActivity();
        TradeType tradeType = TradeType.SALE;
        if (brokerHouse.houseInfo.isSale) {
            tradeType = TradeType.SALE;
            brokerHouse.houseInfo.type = 1;
        } else if (brokerHouse.houseInfo.isRent) {
            brokerHouse.houseInfo.type = 2;
            tradeType = TradeType.RENT;
        }
        HouseEditUI_.createIntentBuilder(activity).withSaleRentType(tradeType).withState(HouseEditState.EDIT).withType(1).withBrokerHouseId(brokerHouseId).start();
        finish();
    }

    // 加载房源
    void loadHouse() {

        // Checks run in order: no house (toast that sync is in progress), no logged-in user (opens
        // login), then an owner id other than the current user's (opens the exit screen with type
        // 2); each finishes and returns before the fragments get the house. A house loaded on an
        // earlier resume is kept, not re-read.
        currentUser = accountService.getCurrentUser();
        if (brokerHouse == null) {
            brokerHouse = houseRepository.getBrokerHouse(brokerHouseId);
        }
        if (brokerHouse == null) {
            showToast("正在进行网络同步，请稍后再试");
            finish();
            return;
        }
        if (currentUser == null) {
            showToast("你还未登录，请先登录！");
            LoginUI_.createBuilder(asActivity()).start();
            finish();
            return;
        }

        // 房源不属于当前登录用户时要求重新登录
        if (brokerHouse.user.id != currentUser.id) {
            ExitUI_.builder(asActivity()).withMessage("登陆信息已过期，请重新登陆!").withType(2).start();
            finish();
            return;
        }

        // bridge
        houseDetailHolder.house = brokerHouse;
        // These holders were just rebuilt by loadServices, so this assignment relies on onResume
        // calling loadServices first; before that first call the holders are null.
        houseInfoHolder.brokerHouse = brokerHouse;
        houseFlagHolder.brokerHouse = brokerHouse;
    }

    // 创建各页面的Fragment
    void loadServices() {
        // Builds three new fragment instances on every call, replacing the previous ones.
        houseDetailHolder = PhotoSeeHouseFragment.builder().build();
        houseInfoHolder = HouseDetailFragment.newInstance().build();
        houseFlagHolder = PropertyCharacterFragment_.builder().build();
    }

    // 加载头布局
    void refreshHeader() {
        if (brokerHouse != null) {
            House houseInfo = brokerHouse.houseInfo;

            // 设置房源 小区的名字
            String houseProName = houseInfo.propertyName;
            // Name fallback: propertyName if non-empty, else property.name, else the Property
            // fetched by id, using property.id when positive and otherwise a nonzero propertyId.
            // E.g. propertyName "", property.name null, property.id 0 and propertyId 42 lead to
            // getProperty(42); with no usable id the name text is left unchanged.
            if (houseProName != null && !houseProName.equals("")) {
                nameText.setText(houseProName);
            } else {
                String similarPropertyName = houseInfo.property.name;
                if (similarPropertyName != null && !similarPropertyName.equals("")) {
                    nameText.setText(similarPropertyName);
                } else {
                    long id = 0;
                    if (houseInfo.property.id > 0) {
                        id = houseInfo.property.id;
                    } else if (houseInfo.propertyId != 0) {
                        id = houseInfo.propertyId;
                    }
                    if (id != 0) {
                        Property property = accountService.getProperty(id);
                        nameText.setText(property.name);
                    }
                }
            }
            // Only houseType 2 updates the status label and sets originalUser, which openChat
            // reads; any other type hides brokerButtons, so a type 3 house that setupTabs showed
            // them for ends with them hidden.
            if (brokerHouse.houseType == 2) {
                if (brokerHouse.status == 0) {
                    statusText.setText("已保存");
                } else {
                    statusText.setText("保存");
                }
                originalUser = brokerHouse.originalUser;
            } else {
                brokerButtons.setVisibility(View.GONE);
            }
        }
    }

    // 联系经纪人
    @Click
    void openChat() {

        // Stores 8 in the clientHousePageNum preference before the chat opens.
        prefs.clientHousePageNum().put(8);

        // Opens chat about this house, with originalUser's id as the other party and message type
        // 202.
        ChattingUIIntentBuilder chatBuilder3 = ChattingUI_.builder(asActivity());
        chatBuilder3.putBrokerHouseId(brokerHouseId);
        chatBuilder3.putRelUserId(originalUser.id);
        chatBuilder3.putMsgType(202);
        chatBuilder3.start();
    }

    @ViewById
    LinearLayout customerButtons;

    @ViewById
    LinearLayout brokerButtons;

    // header
    @ViewById
    TextView nameText;

    @ViewById
    TextView addressText;
    @ViewById
    TextView statusText;
    @ViewById
    TextView tagText;
    @ViewById
    ImageView thumbnailView;

    @ViewById(R.id.mhh_tabs)
    TabPageIndicator tabIndicator;
    @ViewById(R.id.mhh_viewpager)
    ViewPager viewPager;

    /**
     * Sets the label text that saveHouse treats as the saved flag, so later save taps return
     * early.
     */
    public void markSaved() {
        statusText.setText("已保存");
    }

    @Click
    void saveHouse() {
        // The status label's text is the saved state: "已保存" (saved) means nothing to do. Otherwise
        // a new SaveHouseTask2 runs with the token, share type and brokerHouseId.
        if (statusText.getText().toString().trim().equals("已保存")) {
            return;
        } else {

            // Returns early when isTaskIdle gives false; the meaning of that result lives in
            // CommonUtils.
            boolean taskIdle = CommonUtils.isTaskIdle(saveTask);
            if (!taskIdle) {
                return;
            }

            saveTask = new SaveHouseTask2(this);
            String token = accountService.buildToken();
            HouseSourceType houseSourceType = null;
            // COLLEAGE_HOUSE maps to COLLEAGUE_SHARE_HOUSE and CUSTOMER_HOUSE to
            // CUSTOMER_ENTRUST_HOUSE; that source type's value is sent as the share type.
            switch (houseType) {
                case COLLEAGE_HOUSE:
                    houseSourceType = HouseSourceType.COLLEAGUE_SHARE_HOUSE;
                    break;
                case CUSTOMER_HOUSE:
                    houseSourceType = HouseSourceType.CUSTOMER_ENTRUST_HOUSE;
                    break;
                default:
                    break;
            }
            int sharetype = houseSourceType.value;
            saveTask.execute(token, sharetype, brokerHouseId);
            return;
        }
    }

    @Override
    public void onBackPressed() {
        // The base back handling runs first; afterwards the main screen is started when no
        // HomeFragment instance exists.
        super.onBackPressed();
        if (HomeFragment.instance == null) {
            MainUI_.intentBuilder(asActivity()).start();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        self = this;
    }

    @Override
    protected void onDestroy() {
        // Cancels any save task through CommonUtils before the activity is torn down.
        CommonUtils.cancelTask(saveTask);
        super.onDestroy();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // BACK on key-up leaves the page through onBackPressed, which reopens the main screen
            // when HomeFragment.instance is null.
            onBackPressed();
            // Returning true marks the key-up as handled, so the base onKeyUp never sees BACK.
            return true;
        }

        return super.onKeyUp(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fragments are rebuilt before loadHouse fills them, and the adapter is notified before
        // the header refresh. When loadHouse finishes the activity, these lines still run;
        // refreshHeader does nothing only when brokerHouse is null.
        loadServices();
        loadHouse();

        pagerAdapter.notifyDataSetChanged();
        refreshHeader();

    }
}
