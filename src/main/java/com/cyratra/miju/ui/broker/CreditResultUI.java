/*
 * Shows the result of an identity application according to the current account's apply status: 1
 * shows the primary text, 2 the secondary text, 4 the failure panel with a rewrite button. The
 * rewrite button reopens CreditUI with the user's name filled in. Both the back button and the
 * back key set RESULT_OK before leaving, and leaving first opens the settings screen when the
 * isHome extra is 1.
 */
package com.cyratra.miju.ui.broker;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyratra.miju.R;
import com.cyratra.miju.domain.User;
import com.cyratra.miju.service.AccountService;
import com.cyratra.miju.ui.SettingUI_;
import com.cyratra.miju.ui.base.BaseActivity;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_credit_result)
public class CreditResultUI extends BaseActivity {
    @Bean
    AccountService accountService;
    @ViewById(R.id.resultLayout)
    LinearLayout resultLayout;
    @ViewById(R.id.secondaryText)
    TextView secondaryText;
    @ViewById(R.id.primaryText)
    TextView primaryText;
    @ViewById(R.id.failedLayout)
    LinearLayout failedLayout;
    /**
     * Only the value 1 changes behaviour; absent, it stays 0.
     */
    @Extra
    int isHome;
    /**
     * Filled in bindStatus and read by onDetailClick for the name passed to CreditUI.
     */
    User user;

    @Click(R.id.backBtn)
    public void onBackClick() {
        // RESULT_OK is set before leaving so a caller that opened this screen for a result, such
        // as CreditUI with request 105, also closes.
        setResult(Activity.RESULT_OK);
        onBackPressed();
    }

    @Click(R.id.reWriteBtn)
    void onDetailClick(){
        // Passes the stored user's name as the realName extra, which CreditUI puts into its name
        // field unless the status is 4.
        CreditUI_.builder(this).withRealName(user.name).launch();
    }

    /**
     * Any status other than 1, 2 or 4 changes no visibility, so the layout's own defaults stay on
     * screen.
     */
    @AfterViews
    void bindStatus() {
        //审核状态（2:待审核，4:拒绝）
        int applyStatus = accountService.getCurrentAccount().getApplyStatus();
        user = accountService.getCurrentUser();
        if (applyStatus == 1) {
            resultLayout.setVisibility(View.VISIBLE);
            secondaryText.setVisibility(View.GONE);
            primaryText.setVisibility(View.VISIBLE);
            failedLayout.setVisibility(View.GONE);
        } else if (applyStatus == 2) {
            resultLayout.setVisibility(View.VISIBLE);
            secondaryText.setVisibility(View.VISIBLE);
            primaryText.setVisibility(View.GONE);
            failedLayout.setVisibility(View.GONE);
        } else if (applyStatus == 4) {
            resultLayout.setVisibility(View.GONE);
            secondaryText.setVisibility(View.GONE);
            primaryText.setVisibility(View.GONE);
            failedLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        // With isHome 1 the settings screen is started before this one finishes, so the user lands
        // there instead of on the previous screen.
        if (isHome == 1) {
            SettingUI_.intentBuilder(this).start();
        }
        super.onBackPressed();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // The back key is handled on key-up and consumed by returning true, the same as the back
        // button; other keys keep their default handling.
        boolean back = false;
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            setResult(Activity.RESULT_OK);
            onBackPressed();
            back = true;
        } else {
            back = super.onKeyUp(keyCode, event);
        }
        return back;
    }
}
