package com.cyratra.miju.ui;

import android.support.v4.view.ViewPager;

import com.cyratra.miju.R;
import com.cyratra.miju.ui.base.BaseFragmentActivity;
import com.viewpagerindicator.IconPageIndicator;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * Welcome screen for a user who is not logged in: the guide pages of PhotoPagerAdapter with their
 * indicator, and the ways to log in or register.
 */
@EActivity(R.layout.ui_welcome)
public class WelcomeUI extends BaseFragmentActivity {

    @ViewById(R.id.content_vp)
    ViewPager guidePager;

    @ViewById(R.id.intro_pi)
    IconPageIndicator guideIndicator;

    @AfterViews
    void initGuide() {
        // The pages are fragments, hence the support fragment manager.
        guidePager.setAdapter(new PhotoPagerAdapter(getSupportFragmentManager()));
        // The pager must have its adapter before the indicator is attached. The indicator reads
        // the pages from it.
        guideIndicator.setViewPager(guidePager);
    }

    @Click(R.id.login_btn)
    public void onLoginClick() {
        // The login and register builders have different method names: createBuilder and
        // intentBuilder.
        LoginUI_.createBuilder(this).start();
    }

    @Click(R.id.register_btn)
    public void onRegisterClick() {
        RegisterPhoneUI_.intentBuilder(this).start();
    }
}
