/*
 * Subclass of HouseConfigUI that reads the "config" extra before the base onCreate runs. Whenever
 * content is set, it looks up the list view, attaches listeners to the back button, the popup
 * button and the list items, and then fills the list through loadItems. A later setIntent reads
 * the extra again.
 */
package com.cyratra.miju.ui.house;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.cyratra.miju.R;

import org.androidannotations.api.SdkVersionHelper;

public final class HouseConfigUI_
    extends HouseConfigUI {


    public static HouseConfigIntentBuilder newIntentBuilder(Context context) {
        return new HouseConfigIntentBuilder(context);
    }

    /**
     * Unchecked cast; the type is checked at the assignment to the String field config, so a
     * non-String extra raises ClassCastException inside the try in readExtras.
     */
    private <T> T castExtra(Object value) {
        return ((T) value);
    }

    private void prepareCreate(Bundle savedInstanceState) {
        readExtras();
    }

    /**
     * Runs after each setContentView; loadItems is called last because it sets an adapter on the
     * listView assigned here.
     */
    private void initViews() {
        listView = ((ListView) findViewById(2131099743));
        View view_btnBack = (View) findViewById(2131099791);
        if (view_btnBack!= null) {
	        view_btnBack.setOnClickListener(new HouseConfigButtonClickListener(this));
        }
        View view_btnPopup = (View) findViewById(R.id.btnPopup);
        if (view_btnPopup!= null) {
	        view_btnPopup.setOnClickListener(new HouseConfigSecondButtonClickListener(this));
        }
        AdapterView view_list = (AdapterView) findViewById(2131099743);
        if (view_list!= null) {
	        view_list.setOnItemClickListener(new HouseConfigItemClickListener(this));
        }
        loadItems();
    }

    /**
     * A missing bundle or key leaves config as it was, which loadItems treats as no preselection
     * while it is null.
     */
    private void readExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras!= null) {
            if (extras.containsKey("config")) {
                try {
                    config = castExtra(extras.get("config"));
                } catch (ClassCastException e) {
                    Log.e("HouseConfigUI_", "Could not cast extra to expected type, the field is left to its default value", e);
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Extras are read before super.onCreate, so config is ready when setContentView triggers
        // loadItems.
        prepareCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.house_config);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below API level 5 a first back key press is forwarded to onBackPressed by hand, and the
        // event still reaches super.onKeyDown.
        if ((SdkVersionHelper.getSdkInt()< 5)) {
            if ((((keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)))) {
                onBackPressed();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        initViews();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        initViews();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        initViews();
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        readExtras();
    }
}
