/*
 * Final registration screen, offering credit verification or a return to the main screen. The
 * credit screen is launched for result 104, and `RESULT_OK` from it is passed back up before this
 * screen closes. Going back or home always starts `MainUI` first. When started with `isCredit`,
 * every resume leaves the screen at once.
 */
package com.cyratra.miju.ui;

import android.content.Intent;

import com.cyratra.miju.R;
import com.cyratra.miju.ui.base.BaseActivity;
import com.cyratra.miju.ui.broker.CreditUI_;
import com.cyratra.miju.ui.broker.CreditUIIntentBuilder;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.OnActivityResult;

@EActivity(R.layout.activity_register_success)
public class RegisterSuccessUI extends BaseActivity {

    @Extra
    String realName;

    @Extra
    boolean isCredit = false;

    @Click
    public void onCreditClick() {

        CreditUIIntentBuilder intentBuilder = CreditUI_.builder(this);
        // The integrity flag is placed straight on the builder's intent, alongside the real name,
        // before launch.
        intentBuilder.getIntent().putExtra("isToIntegrityAuthentication", true);
        intentBuilder.withRealName(realName);
        intentBuilder.launchForResult(104);
    }

    @OnActivityResult(104)
    void handleActivityResult(int resultCode, Intent data) {
        // Results other than `RESULT_OK` keep the user on this screen.
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            onBackPressed();
        }
    }

    @Click
    public void onHomeClick() {
        MainUI_.intentBuilder(this).start();
        finish();
    }

    /**
     * `MainUI` is started before this activity finishes, so the user lands on the main screen
     * rather than an earlier registration step.
     */
    @Override
    public void onBackPressed() {
        MainUI_.intentBuilder(this).start();
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Applies on every resume, including the first. Leaving through `onBackPressed` also
        // starts `MainUI`.
        if (isCredit) {
            onBackPressed();
        }
    }

}
