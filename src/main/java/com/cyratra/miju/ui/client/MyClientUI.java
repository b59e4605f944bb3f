package com.cyratra.miju.ui.client;

import com.cyratra.miju.R;
import com.cyratra.miju.ui.base.BaseActivity;

import org.androidannotations.annotations.EActivity;

/**
 * 我的客户主页面
 *
 */
@EActivity(R.layout.mju_my_client_main_ui)
public class MyClientUI extends BaseActivity {

}
