/*
 * Shows a featured house whose offer has ended, with its cover image, price, title and inquiry
 * count. Closing calls stopOpenHouse on a background thread and reports on the UI thread. On
 * success, it refreshes the home fragment, broadcasts an update action, shows a toast and leaves.
 * Applying again or editing opens another screen and then leaves this one. Without a brokerHouse
 * extra, the screen finishes at once.
 */
package com.cyratra.miju.plugin.openhouse.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyratra.miju.app.MBApplication;
import com.cyratra.miju.domain.BrokerHouse;
import com.cyratra.miju.domain.House;
import com.cyratra.miju.enums.TradeType;
import com.cyratra.miju.prefs.MijuPreferences;
import com.cyratra.miju.service.BrokerHouseService;
import com.cyratra.miju.ui.HomeFragment;
import com.cyratra.miju.ui.base.BaseActivity;
import com.cyratra.miju.ui.common.TitleBar;
import com.cyratra.miju.util.CommonUtils;
import com.cyratra.miju.util.ImageHelper;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EActivity(2130903128)
public class ExpiredOpenHouseUI extends BaseActivity {

    @Bean
    TitleBar tracker;

    @Bean
    BrokerHouseService service;

    @ViewById
    ImageView coverImage;

    @ViewById
    TextView priceText, inquiryCountText, titleText;

    @Extra
    BrokerHouse brokerHouse;

    MijuPreferences appConfig;

    ProgressDialog progressDialog;

    @AfterViews
    void setupViews() {
        if (this.brokerHouse == null) {
            this.finish();
        } else {
            House house = this.brokerHouse.houseInfo;
            this.tracker.setTitle("精选房源");
            // Display
            Display display = getWindow().getWindowManager().getDefaultDisplay();
            DisplayMetrics metric = new DisplayMetrics();
            display.getMetrics(metric);
            int width = metric.widthPixels; // 屏幕宽度（像素）
            // Cover Image
            android.view.ViewGroup.LayoutParams lp = this.coverImage.getLayoutParams();
            // The cover spans the screen width less 20 px at a 4:3 ratio; for example, width 1080
            // gives 1060 by 795 in integer math.
            lp.width = width - 20;
            lp.height = 3 * lp.width / 4;
            // Padding of 10 px on the left and right accounts for the 20 px taken off the width.
            this.coverImage.setPadding(10, 10, 10, 0);
            // Without a default image value, no image is loaded and the view keeps what the layout
            // gives it.
            if (house.defaultImg != null && !house.defaultImg.equals("")) {
                ImageHelper.displayImage2(house.defaultImg,
                        CommonUtils.dpToPx(width),
                        CommonUtils.dpToPx(3 * width / 4),
                        this.coverImage, 2130837832);
            }

            // Show other data
            if (house.isSale) {
                // A sale price is truncated to a whole number before the 万 suffix, so 123.8 shows
                // as 123万. A house that is neither sale nor rent keeps the layout's price text.
                int price = (int) house.saleTotalPrice;
                String priceString = price + "万";
                this.priceText.setText(priceString);
            } else if (house.isRent) {
                int price = house.rentTotalPrice;
                String priceString = price + "元/月";
                this.priceText.setText(priceString);
            }

            this.titleText.setText(house.title);
            this.inquiryCountText.setText(brokerHouse.inqueryCount + "");
        }
    }

    @Click
    void onCloseClick() {
        this.progressDialog = CommonUtils.showProgressDialog(getActivity(), "结束开启精选房源...");
        closeHouseInBackground();
    }

    @Background
    void closeHouseInBackground() {
        // result stays false if the call throws, so a failure leads to the "request failed"
        // branch.
        boolean result = false;
        try {
            result = service.stopOpenHouse(brokerHouse.id);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Reporting from finally ensures the progress dialog is dismissed even when the
            // request throws.
            onCloseResult(result);
        }
    }

    @UiThread
    void onCloseResult(boolean result) {
        // The dialog is dismissed first on both outcomes.
        CommonUtils.dismissDialog(this.progressDialog);
        if (result) {
            // On success, the home data is refreshed and the update broadcast is sent before the
            // toast and leaving the screen.
            HomeFragment.instance.refreshData();
            this.getActivity().sendBroadcast(new Intent("com.cyratra.miju.action.req.update.openhouse.working"));
            this.showToast("结束成功");
            this.onBackPressed();
        } else {
            this.showToast("请求失败");
        }
    }

    @Click
    void onApplyClick() {
        // This screen closes right after starting the apply screen, which receives the same trade
        // type.
        ApplyOpenUI_.builder(getActivity()).saleRentType(tradeType()).start();
        this.onBackPressed();
    }

    @Click
    void onEditClick() {
        // The edit screen gets the same house, its trade type and openHouseType true; this screen
        // closes right after.
        OpenHouseUI_.createIntentBuilder(getActivity())
                .brokerHouse(this.brokerHouse).saleRentType(tradeType()).openHouseType(true).start();
        this.onBackPressed();
    }

    /**
     * The house's trade type, read like the price above: a sale house is SALE, any other RENT.
     */
    TradeType tradeType() {
        return this.brokerHouse.houseInfo.isSale ? TradeType.SALE : TradeType.RENT;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The transition is overridden after the back navigation, so the given animations replace
        // the default ones.
        this.overridePendingTransition(2130968582, 2130968583);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // appConfig is taken from the application's prefs after super.onCreate.
        this.appConfig = MBApplication.getInstance().prefs;
    }
}
