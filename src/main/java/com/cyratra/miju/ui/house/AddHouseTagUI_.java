/*
 * Subclass that wires AddHouseTagUI. onCreate creates the account and house services before the
 * parent's onCreate, then sets the layout. Setting the layout binds the tag input, attaches the
 * click handlers for the save and back views, refreshes both services and calls loadUser. Each
 * setContentView overload repeats this binding.
 */
package com.cyratra.miju.ui.house;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.cyratra.miju.R;
import com.cyratra.miju.service.AccountServiceImpl;
import com.cyratra.miju.service.NotificationService;

import org.androidannotations.api.SdkVersionHelper;

public final class AddHouseTagUI_
    extends AddHouseTagUI
{


    public static AddHouseTagIntentBuilder builder(Context context) {
        return new AddHouseTagIntentBuilder(context);
    }

    /**
     * The services are assigned before super.onCreate, so they already exist when the content is
     * set and loadUser runs.
     */
    private void init_(Bundle savedInstanceState) {
        this.accountService = AccountServiceImpl.getInstance(this);
        this.houseService = NotificationService.getInstance(this);
    }

    private void injectViews_() {
        tagInput = ((EditText) findViewById(R.id.tagEditText));
        View view__save = findViewById(R.id.save);
        // If the layout has no save view, no handler is attached and saveTag cannot be reached by
        // a click.
        if (view__save!= null) {
            view__save.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    saveTag();
                }

            }
            );
        }
        // The same guard applies to the back view; without it, goBack has no click path.
        View view_goback = findViewById(R.id.goback);
        if (view_goback!= null) {
            view_goback.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    goBack();
                }

            }
            );
        }
        ((AccountServiceImpl)accountService).refresh();
        ((NotificationService)houseService).refresh();
        // loadUser runs last, after both services have been refreshed.
        loadUser();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_tag);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below API level 5 the back key is turned into onBackPressed by hand, and the event still
        // reaches super.
        if (SdkVersionHelper.getSdkInt() <5 && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        injectViews_();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        injectViews_();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        injectViews_();
    }

}
