/*
 * Subclass of ApplyOpenUI that performs the wiring its annotations describe. On create, it reads
 * the saleRentType extra and builds the title bar before the superclass runs, then sets the
 * layout. Setting the layout finds the views, attaches click listeners, binds the title bar and
 * calls setupViews. Activity results are routed by request code to the two result handlers, and
 * extras are read again whenever a new intent is set. The static builder returns an
 * ApplyOpenUIBuilder for a context.
 */
package com.cyratra.miju.plugin.openhouse.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyratra.miju.R;
import com.cyratra.miju.enums.TradeType;
import com.cyratra.miju.ui.common.TopBarImpl;

import org.androidannotations.api.SdkVersionHelper;

public final class ApplyOpenUI_ extends ApplyOpenUI {


    public static ApplyOpenUIBuilder builder(Context context) {
        return new ApplyOpenUIBuilder(context);
    }

    private void init_(Bundle savedInstanceState) {
        injectExtras_();
        titleBar = TopBarImpl.build(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every setContentView overload injects views right after the layout is set, so the view
        // fields are filled before setupViews uses them.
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

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On SDK levels below 5, a first, non-repeated back key press is sent to onBackPressed.
        // The event still goes to the superclass afterwards.
        if (SdkVersionHelper.getSdkInt() < 5 && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    private void injectViews_() {
        selectTextView = ((TextView) findViewById(R.id.selectTextView));
        addTextView = ((TextView) findViewById(R.id.addTextView));
        {
            View view = findViewById(R.id.addButton);
            // A layout without this view simply gets no listener.
            if (view != null) {
                view.setOnClickListener(new ApplyOpenUIBackClick(this));
            }
        }
        {
            View view = findViewById(R.id.applyButton);
            if (view != null) {
                view.setOnClickListener(new ApplyOpenUIConfirmClick(this));
            }
        }
        ((TopBarImpl) titleBar).bindViews();
        // Runs last, once every view field has been assigned.
        setupViews();
    }

    @SuppressWarnings({
            "unchecked", "deprecation"
    })
    private <T> T castExtra(Object object) {
        // The cast is unchecked. A value of the wrong type only fails, with a ClassCastException,
        // at the typed cast in injectExtras_.
        return (T) object;
    }

    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        // With no extras, no saleRentType key or a wrong-typed value, the field keeps its SALE
        // default; the wrong-typed case is also logged.
        if (extras_!= null) {
            if (extras_.containsKey("saleRentType")) {
                try {
                    saleRentType = ((TradeType) castExtra(extras_.get("saleRentType")));
                } catch (ClassCastException e) {
                    Log.e("ApplyOpenUI_", "Could not cast extra to expected type, the field is left to its default value", e);
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Extras and the title bar are set up before super.onCreate, so both exist when the layout
        // is set on the following line.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        setContentView(2130903069);
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reads saleRentType from the new intent.
        injectExtras_();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Codes 101 and 102 match those used by the two click handlers. Any other code is ignored
        // once the superclass has seen it.
        switch (requestCode) {
            case 101 :
                onAddHouseResult(resultCode, data);
                break;
            case 102 :
                onSelectHouseResult(resultCode, data);
                break;
            default:
                break;
        }
    }

}
