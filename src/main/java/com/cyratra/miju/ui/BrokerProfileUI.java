/*
 * Shows the current broker's company, house counts, authentication status and avatar, with a tab
 * strip that drives a view pager. loadProfile runs on every onResume. It rebuilds the tabs and
 * adapter and rereads everything from the services. The status label it writes is what onAuthClick
 * later reads to choose the next screen. onCreate publishes the activity in a static field, and
 * back navigation starts the main screen when none exists.
 */
package com.cyratra.miju.ui;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyratra.miju.R;
import com.cyratra.miju.domain.Account;
import com.cyratra.miju.domain.PhotoTextGroup;
import com.cyratra.miju.domain.User;
import com.cyratra.miju.domain.UserStatistics;
import com.cyratra.miju.enums.TradeType;
import com.cyratra.miju.service.AccountService;
import com.cyratra.miju.service.BrokerHouseService;
import com.cyratra.miju.service.ClientService;
import com.cyratra.miju.ui.base.BaseFragmentActivity;
import com.cyratra.miju.ui.broker.CreditResultUI_;
import com.cyratra.miju.ui.broker.CreditUI_;
import com.cyratra.miju.ui.common.SingleChoiceGroup;
import com.cyratra.miju.util.ImageHelper;

import java.util.ArrayList;
import java.util.Collection;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.ui_broker_profile)
public class BrokerProfileUI extends BaseFragmentActivity {
    /**
     * Set in onCreate and never cleared in this class.
     */
    public static BrokerProfileUI instance;
    @ViewById
    LinearLayout tabLayout;
    @ViewById
    ViewPager viewPager;
    BrokerProfilePagerAdapter pagerAdapter;
    SingleChoiceGroup tabController;

    @ViewById
    TextView companyNameText;
    @ViewById
    TextView saleCountText;
    @ViewById
    TextView rentCountText;
    @ViewById
    TextView delegatingCountText;

    @ViewById
    ImageView avatarImage;
    @ViewById
    TextView userNameText;
    User user;
    @ViewById
    TextView authStatusText;
    @Bean
    AccountService accountService;
    @Bean
    ClientService statisticsService;
    @Bean
    BrokerHouseService houseCountService;
    Collection<PhotoTextGroup> photoTextGroups;

    @Click
    void onBackClick() {
        onBackPressed();
    }

    @Click
    public void onAuthClick() {
        // The route depends on the label that loadProfile wrote, so any label change there must be
        // matched here. An empty label, from an unknown status, matches no branch and does
        // nothing.
        String authButtonText = authStatusText.getText().toString().trim();
        if (authButtonText.equals("未认证")) {
            // For the unverified label, this opens the credit form prefilled with the user's name.
            // The other launching branches open the result screen instead, and each one finishes
            // this screen.
            CreditUI_.builder(this)
                .withIsHome(1)
                .withRealName(user.name)
                .launch();
            finish();
        }
        else if (authButtonText.equals("已认证")) {
            CreditResultUI_
                .builder(this)
                .withIsHome(1)
                .launch();
            finish();
        }
        else if (authButtonText.equals("待审核")) {
            CreditResultUI_
                .builder(this)
                .withIsHome(1)
                .launch();
            finish();
        }
        else if (authButtonText.equals("已停用")) {
            // a disabled account has nothing to open
        }
        else if (authButtonText.equals("已拒绝")) {
            CreditResultUI_
                    .builder(this)
                    .withIsHome(1)
                    .launch();
            finish();
        }
    }

    void loadProfile() {
        user = accountService.getCurrentUser();

        // tabs.
        int buttonCount = tabLayout.getChildCount();
        // Rebuilt on every resume, so the choice group and adapter below are replaced each time
        // rather than reused.
        tabButtons = new ArrayList<View>();
        for (int i = 0; i < buttonCount; i++) {
            View resourceView = tabLayout.getChildAt(i);
            // Only direct Button children of tabLayout become tabs; other views in it are skipped.
            if (resourceView instanceof Button && !(resourceView instanceof ImageButton)) {
                Button button = (Button) resourceView;
                tabButtons.add(button);
            }
        }

        tabController = new SingleChoiceGroup(tabButtons);
        pagerAdapter = new BrokerProfilePagerAdapter(this, this, tabController, viewPager);
        // The adapter listens to the choice group, so pressing a tab button is what moves the
        // pager.
        tabController.setOnChoiceListener(pagerAdapter);

        Account account = accountService.getCurrentAccount();
        if (account!=null) {
            if (account != null) {
                UserStatistics stats = statisticsService.findUserStatistics(account.getUser().getId());
                if (stats != null) {
                    // Sale and rent counts are queried by user id and written only when statistics
                    // exist. If the statistics are null, all three counters keep their previous
                    // text.
                    long saleHouseCount=houseCountService.countHouses(user.id, TradeType.SALE);
                    long rentHouseCount=houseCountService.countHouses(user.id, TradeType.RENT);
                    saleCountText.setText("" + saleHouseCount);
                    rentCountText.setText("" + rentHouseCount);
                    delegatingCountText.setText(""+stats.getDelegatingUserCount());
                }

                // The two names are joined with a dash, and a null part prints as "null".
                String companyName = account.getCompanyName() + "-" + account.getStoreName();
                companyNameText.setText(companyName);

                String statusValue = "";

                applyStatus = account.getApplyStatus();

                // Maps status 0 to 4 onto the five labels that onAuthClick checks. Any other value
                // leaves the label empty.
                if (applyStatus == 0) {
                    statusValue = "未认证";
                }
                else if (applyStatus == 1) {
                    statusValue = "已认证";
                }
                else if (applyStatus == 2) {
                    statusValue = "待审核";
                }
                else if (applyStatus == 3) {
                    statusValue = "已停用";
                }
                else if (applyStatus == 4) {
                    statusValue = "已拒绝";
                }
                authStatusText.setText(statusValue);
                userNameText.setText(account.getUser().name);
                String picPath = account.getUser().getPicture();
                // Only a non-empty picture path loads a 76x76 rounded image, with the default icon
                // as placeholder. Otherwise the default icon is shown whatever the gender.
                if(picPath!=null&&!picPath.equals("")){
                    ImageHelper.displayRoundedImage(picPath, 76, 76, avatarImage, R.drawable.headicon_default);
                }
                else if(account.getUser().getGender() == 2){
                    avatarImage.setImageResource(R.drawable.headicon_default);
                }
                else{
                    avatarImage.setImageResource(R.drawable.headicon_default);
                }
                photoTextGroups = account.photoTextList;
            }
        } else {
            // With no account loaded, this shows a toast and leaves through onBackPressed.
            showToast("数据加载中，请稍后再试！");
            onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        // When no main screen exists, it is started instead of popping this one, and this screen
        // is not finished.
        if (MainUI.instance==null) {
            MainUI_.intentBuilder(getActivity()).start();
        }
        else {
            super.onBackPressed();
        }
    }

    private int applyStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance=this;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here refreshes the counts and status each time the user returns, for example
        // from the credit screens.
        loadProfile();
    }

    ArrayList<View> tabButtons;
}
