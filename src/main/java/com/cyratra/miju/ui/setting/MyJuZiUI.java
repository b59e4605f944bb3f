/*
 * Shows the current user's free coin count. After the views are bound, loadCoins takes the user
 * from the account service, looks up that user's statistics with the client service and writes
 * getCoinFree into coinsText.
 */
package com.cyratra.miju.ui.setting;

import android.widget.TextView;

import com.cyratra.miju.R;
import com.cyratra.miju.domain.User;
import com.cyratra.miju.domain.UserStatistics;
import com.cyratra.miju.service.AccountService;
import com.cyratra.miju.service.ClientService;
import com.cyratra.miju.ui.base.BaseActivity;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.setting_my_juzi)
public class MyJuZiUI extends BaseActivity {

    @ViewById
    TextView coinsText;
    @Bean
    AccountService accountService;
    @Bean
    ClientService dataService;
    UserStatistics statistics;

    User currentUser;

    @Click
    void onBackClick() {
        onBackPressed();
    }

    @AfterViews
    void loadCoins() {
        currentUser = accountService.getCurrentUser();
        statistics = dataService.findUserStatistics(currentUser.id);
        // Appending an empty string turns the count into text before it is shown.
        coinsText.setText(statistics.getCoinFree() + "");
    }
}
