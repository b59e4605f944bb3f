/*
 * Runs WelcomeUI with its layout. Whichever setContentView overload is used, the pager and
 * indicator fields are found, the login and register buttons get their click listeners, and
 * initGuide fills the pager. createBuilder is the entry point callers use to start the screen.
 */
package com.cyratra.miju.ui;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.cyratra.miju.R;
import com.viewpagerindicator.IconPageIndicator;

import org.androidannotations.api.SdkVersionHelper;

/**
 * Wires views and clicks into WelcomeUI.
 */
public final class WelcomeUI_
    extends WelcomeUI
{

    public static WelcomeUiLauncher createBuilder(Context context) {
        return new WelcomeUiLauncher(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding happens inside setContentView, so the view fields stay null until this line.
        setContentView(R.layout.ui_welcome);
    }

    @Override
    public void setContentView(int layoutResID) {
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

    private void bindViews() {
        guidePager = (ViewPager) findViewById(R.id.content_vp);
        guideIndicator = (IconPageIndicator) findViewById(R.id.intro_pi);
        View view_ = findViewById(R.id.login_btn);
        // A layout without this button leaves it with no listener instead of failing.
        if (view_ != null) {
            view_.setOnClickListener(new WelcomeUiLoginClickListener(this));
        }
        view_ = findViewById(R.id.register_btn);
        if (view_ != null) {
            view_.setOnClickListener(new WelcomeUiRegisterClickListener(this));
        }
        // Must follow the lookups, since it gives guidePager its adapter and hands the pager to
        // guideIndicator; a second setContentView call runs it again with a new adapter.
        initGuide();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Same Back handling for platforms before API level 5, where the system does not call
        // onBackPressed.
        if (SdkVersionHelper.getSdkInt() < Build.VERSION_CODES.ECLAIR && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }
}
