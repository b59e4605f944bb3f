/*
 * Static feature-introduction page whose only action is the back button, which acts like the
 * system back key.
 */
package com.cyratra.miju.ui.setting;

import com.cyratra.miju.R;
import com.cyratra.miju.ui.base.BaseActivity;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;

@EActivity(R.layout.setting_function_introduce)
public class FunctionIntroduceUI extends BaseActivity {

    @Click
    void onBackClick() {
        onBackPressed();
    }
}
