/*
 * Shows a title taken from the propertyNames launch extra and closes on the close button or on
 * back press. When the extra is absent, the title view keeps its layout text, and onBackPressed
 * calls finish directly.
 */
package com.cyratra.miju.ui.profile;

import android.widget.TextView;

import com.cyratra.miju.R;
import com.cyratra.miju.ui.base.BaseActivity;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.familiar_property_detail_ui)
public class FamiliarPropertyUI extends BaseActivity
{
    @ViewById TextView titleView;

    @Extra public String propertyNames;

    @AfterViews void setupViews()
    {
        if(propertyNames != null)
        {
            titleView.setText(propertyNames);
        }
    }

    @Click public void onCloseClick()
    {
        finish();
    }

    @Override public void onBackPressed()
    {
        finish();
    }

}
